/*
 * Forwards API documentation requests to one of two static pages inside the server, so the browser
 * keeps the URL it asked for.
 */
package io.torridex.registry.ui.servlets;

import jakarta.servlet.ServletException;
import jakarta.servlet.http.HttpServlet;
import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;

import java.io.IOException;

/**
 * The API docs: /apis lists the APIs, /apis/{api}/{version} shows one API's OpenAPI document.
 */
public class ApiDocsServlet extends HttpServlet {

    @Override
    protected void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
        String path = request.getServletPath();
        // The servlet path is compared exactly; only "/apis" or "/apis/" get the index page, and
        // every other servlet path gets the single-API page.
        String page = path.equals("/apis") || path.equals("/apis/") ? "/apidocs/index.html" : "/apidocs/apidocs.html";
        request.getRequestDispatcher(page).forward(request, response);
    }
}
