package io.torridex.registry.ui.servlets;

import jakarta.servlet.http.HttpServlet;

/**
 * Registered by the Undertow deployment; answers nothing yet.
 */
public class ReactAppServlet extends HttpServlet {
}
