/*
 * Builds the Undertow servlet deployment for the web application at startup and then boots the
 * servlet container. deploy creates a two-slot state array and calls deploy_0, deploy_1 and
 * deploy_2 in that order: slot 0 holds the set of known resource paths and slot 1 holds the
 * UndertowDeploymentRecorder, so each later method depends on the earlier ones having filled them.
 * The deployment created in deploy_1 is kept in the StartupContext under proxykey250. Every later
 * registration fetches it from there, together with the BeanContainer under proxykey240. Servlets,
 * filters, their URL and servlet-name mappings, RESTEasy init parameters and a session listener
 * are all added before bootServletContainer runs last.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.BeanContainer;
import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.undertow.runtime.UndertowDeploymentRecorder;

import jakarta.servlet.DispatcherType;

import java.util.HashSet;

/**
 * A generated StartupTask class.
 */
public class UndertowBuildStep$build1824075897 implements StartupTask {

    /**
     * Keeps no fields. Everything one run needs travels through the StartupContext and the array
     * built in deploy, so the instance carries nothing from one call to the next.
     */
    public UndertowBuildStep$build1824075897() {
    }

    /**
     * Entry point of the StartupTask, and the order of the three calls is required. deploy_1 casts
     * state[0] and state[1], which deploy_0 writes. deploy_2 reads the recorder from state[1] and
     * the deployment that deploy_1 put under proxykey250. Running deploy_1 first would call add on
     * a null slot and fail with a NullPointerException. Running deploy_2 before deploy_1 would
     * read proxykey250 before it has been put.
     */
    public void deploy(StartupContext context) {
        // Set before any of the three methods runs, so the context carries this step's name for
        // everything they do afterwards.
        context.setCurrentBuildStepName("UndertowBuildStep.build");
        // A fresh array is made on every call and nothing is reused between runs. Running deploy
        // twice builds a second recorder and a second path set rather than extending the first
        // ones.
        Object[] state = $quarkus$createArray();
        // Fills state[0] with the first part of the path set and state[1] with the recorder. It
        // has no try block, because nothing it calls declares a checked exception.
        deploy_0(context, state);
        // Finishes the path set in the same array slot, creates the deployment, and registers
        // three servlets with their first mappings.
        deploy_1(context, state);
        // Adds the remaining servlet mappings, all filters, the RESTEasy parameters and the
        // listener, then boots the container. Keeping it last means nothing is added to the
        // deployment after the boot call.
        deploy_2(context, state);
    }

    /**
     * Creates the recorder and starts the set of resource paths that is handed to
     * createDeployment. Neither value is returned; both are written into the shared array, and
     * that is how deploy_1 and deploy_2 reach them.
     */
    public void deploy_0(StartupContext context, Object[] state) {
        // Passed to the recorder's constructor and not referenced again in this file. From here on
        // it is reachable only through the recorder held in state[1].
        RuntimeValue deploymentValue = new RuntimeValue();
        // Only one recorder exists per run. It is stored in state[1], and deploy_1 and deploy_2
        // both cast it back from there, so every createDeployment, register and mapping call goes
        // through this same instance.
        UndertowDeploymentRecorder recorder = new UndertowDeploymentRecorder(deploymentValue);
        // Raw HashSet of file paths. Its iteration order is unspecified, so the order of the add
        // calls below does not matter, and adding a path twice leaves a single entry. Entries are
        // relative paths with no leading slash, e.g. ui/index.html, not /ui/index.html.
        HashSet set = new HashSet();
        // Each entry names one file by its full relative path. A file that is neither added here
        // nor in deploy_1 is absent from the known-file set passed to createDeployment.
        set.add("ui/2813a94174008e7767eb.woff");
        set.add("ui/7381264825b3673bb43b.svg");
        set.add("ui/META-INF/jandex.idx");
        set.add("ui/3724.a9c80e08.js");
        set.add("ui/fed-mods.json");
        set.add("ui/a2a3f15670cc9c4da426.woff2");
        set.add("ui/1674.9b10ccbe.js");
        set.add("ui/6128.15775f57.js");
        // Files under ui/dist/managed go in by the same rule as top-level ui files. Their
        // directory ui/dist/managed is listed in knownDirectories in deploy_1, as are ui/dist and
        // ui above it.
        set.add("ui/dist/managed/System.Net.ServicePoint.dll");
        set.add("ui/dist/client-gen.runtimeconfig.json");
        set.add("ui/dist/managed/System.Net.WebSockets.Client.dll");
        set.add("ui/dist/managed/System.Threading.Tasks.dll");
        set.add("ui/6550.4f2759e7.js");
        set.add("ui/dist/managed/System.Text.RegularExpressions.dll");
        set.add("ui/dist/managed/System.IO.Compression.ZipFile.dll");
        set.add("ui/f0c95f73017ff09e5cba.woff2");
        set.add("ui/dist/managed/Microsoft.Kiota.Serialization.Text.dll");
        set.add("ui/dist/managed/Microsoft.VisualBasic.Core.dll");
        set.add("ui/dist/dotnet.wasm");
        set.add("ui/1444.bae237e3.js.map");
        set.add("ui/dist/managed/Microsoft.Win32.Primitives.dll");
        set.add("ui/dist/managed/System.Runtime.Serialization.dll");
        set.add("ui/5988.9d2eff3b.js.map");
        set.add("ui/2675.7a2735a2.js");
        set.add("ui/8296.909083e6.js");
        // Paths outside ui take the same form. Here resources/css/apidocs.css has the parents
        // resources/css and resources, and both appear in knownDirectories.
        set.add("resources/css/apidocs.css");
        set.add("ui/index.html");
        set.add("ui/dist/managed/System.Linq.Parallel.dll");
        set.add("ui/9669.20735ee2.js.map");
        set.add("ui/dist/managed/System.Net.Ping.dll");
        set.add("ui/bae24f467ee7d56442a2.png");
        set.add("ui/7383.89118a5a.js.LICENSE.txt");
        set.add("ui/98789eae.png");
        set.add("ui/dist/dotnet.js");
        set.add("ui/675eb11f.woff2");
        set.add("ui/1762.67a32d9e.js");
        set.add("ui/dist/managed/System.ComponentModel.Primitives.dll");
        set.add("ui/dist/managed/System.Globalization.Calendars.dll");
        set.add("ui/dist/managed/System.Diagnostics.Debug.dll");
        set.add("ui/dist/managed/System.Security.Cryptography.Primitives.dll");
        set.add("ui/dist/supportFiles/0_runtimeconfig.bin");
        set.add("ui/7383.89118a5a.js.map");
        set.add("ui/2200.d37f1743.js");
        set.add("ui/dist/managed/System.IO.FileSystem.dll");
        set.add("ui/dist/managed/System.Xml.XPath.dll");
        set.add("ui/5b0af2e3fa792c15db7f.woff2");
        set.add("ui/dist/managed/System.Diagnostics.Contracts.dll");
        set.add("ui/61.c489f9fa.js");
        set.add("ui/c2b7c032.woff2");
        set.add("ui/6dce2c2d6558d8c46277.jpg");
        set.add("ui/dist/managed/System.Xml.XmlDocument.dll");
        set.add("ui/1762.67a32d9e.js.LICENSE.txt");
        set.add("ui/61.c489f9fa.js.map");
        set.add("ui/META-INF/MANIFEST.MF");
        set.add("ui/de0338846f2bce23a7d5.svg");
        set.add("ui/1750.63814525.js.map");
        set.add("ui/5988.9d2eff3b.js.LICENSE.txt");
        set.add("ui/dist/managed/System.Threading.Tasks.Dataflow.dll");
        set.add("ui/1230.912fed3b.js.map");
        set.add("ui/dist/managed/System.Xml.XmlSerializer.dll");
        set.add("ui/079e3663fd68510880a8.svg");
        set.add("ui/4981.66a46d05.js.map");
        set.add("ui/9abd7afa.woff2");
        set.add("ui/dist/managed/WindowsBase.dll");
        set.add("ui/f9d56bdf5a1fe0504492.woff");
        set.add("ui/e960ff11.png");
        set.add("ui/61.c489f9fa.js.LICENSE.txt");
        set.add("ui/dist/managed/System.Xml.Linq.dll");
        set.add("ui/1c4e5731f4d1ba6aadb2.png");
        // The api-specifications tree holds files such as this openapi.json. For this one,
        // knownDirectories lists api-specifications/registry/v1, api-specifications/registry and
        // api-specifications.
        set.add("api-specifications/registry/v1/openapi.json");
        set.add("ui/31566bae400861a16bcf.woff");
        set.add("ui/0af80955.css.map");
        set.add("ui/8584d6d2.woff2");
        set.add("ui/95fdf61f.woff2");
        set.add("ui/ac55661fe16b75c18a73.woff2");
        set.add("ui/8949.3e9736f3.js");
        set.add("ui/e9d4a1e9.woff");
        set.add("ui/8581.24cc9693.js");
        set.add("ui/b797181c.ttf");
        set.add("ui/c9f8e750.css");
        set.add("ui/50255893.css.map");
        set.add("ui/30e8d31f.jpg");
        set.add("ui/052df4b939207b8a91d7.woff");
        set.add("ui/dist/managed/System.Threading.Thread.dll");
        set.add("ui/dist/managed/System.Reflection.Emit.Lightweight.dll");
        set.add("ui/dist/managed/System.Security.Cryptography.Csp.dll");
        set.add("ui/dist/managed/System.Security.Cryptography.X509Certificates.dll");
        set.add("ui/6700.85cd69f9.js.map");
        set.add("ui/4018.b03cd8fc.js");
        set.add("ui/9669.20735ee2.js");
        set.add("ui/8d723ad7.woff");
        set.add("ui/baaa1d54.svg");
        set.add("ui/446246a87a0fe5cfa9bf.woff2");
        set.add("api-specifications/cncf/v0/openapi.json");
        set.add("ui/6949.09cba15a.js");
        set.add("ui/dist/managed/YamlDotNet.dll");
        set.add("ui/1762.67a32d9e.js.map");
        set.add("ui/3b629b2ac0ea074c4bff.jpg");
        set.add("ui/dist/managed/System.Reflection.dll");
        set.add("ui/dist/managed/System.IO.MemoryMappedFiles.dll");
        set.add("ui/dist/managed/System.Diagnostics.TextWriterTraceListener.dll");
        set.add("ui/ca5177327dc706b163aa.woff");
        set.add("ui/30e34163e4691131fcad.jpg");
        set.add("ui/dist/managed/System.Resources.Reader.dll");
        set.add("ui/d0f2bb14.svg");
        set.add("ui/dist/managed/System.Diagnostics.Tools.dll");
        set.add("ui/577f73c57117c1e47369.woff");
        set.add("ui/efe5f5ec69fcff9fc67e.woff2");
        set.add("api-specifications/registry/v2/openapi.json");
        set.add("ui/dist/managed/System.Private.Uri.dll");
        set.add("ui/61fdfbf5.svg");
        set.add("ui/3935.233a16ea.js");
        set.add("ui/dist/managed/System.IO.Compression.Brotli.dll");
        set.add("ui/dist/managed/Kiota.Builder.dll");
        set.add("ui/dist/managed/Microsoft.Kiota.Serialization.Json.dll");
        set.add("ui/83990f943f4d53bde201.woff");
        set.add("ui/dist/managed/System.Windows.dll");
        set.add("ui/177e60883f8a272f1906.woff");
        set.add("ui/5e169cb34ae9cb320f03.woff2");
        set.add("ui/933cb01e8f8109bf09e7.svg");
        set.add("ui/dist/managed/System.Threading.Overlapped.dll");
        set.add("ui/7294.a99a5d30.js");
        set.add("ui/8764.f4481542.js.LICENSE.txt");
        set.add("resources/js/redoc.standalone.js");
        set.add("ui/164a0ab4.woff");
        set.add("ui/1750.63814525.js");
        set.add("ui/fd3a9b4cc694baac55c1.svg");
        set.add("ui/dist/managed/System.Diagnostics.StackTrace.dll");
        set.add("ui/2891.206b98e7.js.LICENSE.txt");
        set.add("api-specifications/ccompat/v6/openapi.json");
        set.add("ui/1230.912fed3b.js");
        set.add("ui/a7acbb4f.css");
        set.add("ui/0eca67f2.svg");
        set.add("ui/b686ac12.png");
        set.add("ui/3389f76009233ca010c6.png");
        set.add("ui/5988.9d2eff3b.js");
        set.add("ui/dist/managed/System.Net.Security.dll");
        set.add("ui/9d7cfdaf.png");
        set.add("ui/dist/managed/System.ComponentModel.TypeConverter.dll");
        set.add("ui/3727.2ab5fc94.js");
        set.add("ui/dist/managed/System.Diagnostics.DiagnosticSource.dll");
        set.add("ui/8322.55399c6e.js");
        set.add("ui/3727.2ab5fc94.js.map");
        set.add("ui/8764.f4481542.js");
        set.add("ui/9db3d597.woff2");
        set.add("ui/dist/managed/System.Xml.XDocument.dll");
        set.add("ui/c961f4bf642fac4779c8.svg");
        set.add("ui/1809.3cc243f1.js");
        set.add("ui/dist/managed/System.Private.DataContractSerialization.dll");
        set.add("ui/655.1e387998.js");
        set.add("ui/3669.2bf60ffe.js.map");
        set.add("ui/3724.a9c80e08.js.LICENSE.txt");
        set.add("ui/c387a9e4bf763e49d459.woff");
        set.add("ui/d0c2a9f4c54d392f3c40.woff2");
        set.add("ui/2ff6de6ab0db52ccd036.woff2");
        set.add("ui/dist/index.html");
        set.add("ui/dist/managed/System.Runtime.Intrinsics.dll");
        set.add("ui/ae3e43b1.css");
        set.add("ui/566a9f44.svg");
        set.add("ui/026f30adc2dd71049954.woff");
        set.add("ui/bb63317b.css");
        set.add("ui/7220ee0d63318d8c4b06.woff");
        set.add("ui/3239.e59ae8e1.js.LICENSE.txt");
        set.add("ui/dist/managed/System.ComponentModel.dll");
        set.add("ui/dist/managed/System.Security.Cryptography.OpenSsl.dll");
        set.add("ui/dist/managed/System.Net.Primitives.dll");
        set.add("ui/ae3e43b1.css.map");
        set.add("ui/dist/managed/System.ComponentModel.Annotations.dll");
        set.add("ui/dist/managed/System.Security.Principal.Windows.dll");
        set.add("ui/dist/managed/System.AppContext.dll");
        set.add("ui/dist/mono-config.json");
        set.add("ui/dist/managed/System.Runtime.Serialization.Xml.dll");
        set.add("ui/dist/managed/System.Security.Claims.dll");
        set.add("ui/3b693db0.jpg");
        set.add("ui/9520.0279292e.js.map");
        set.add("ui/dist/managed/Microsoft.VisualBasic.dll");
        set.add("ui/dist/managed/System.Net.Mail.dll");
        set.add("ui/dist/managed/System.Net.Http.Json.dll");
        set.add("ui/3669.2bf60ffe.js");
        set.add("ui/dist/managed/System.IO.dll");
        set.add("ui/3278ae4a.woff2");
        set.add("ui/7150021d.woff2");
        set.add("ui/69bf841b.woff2");
        set.add("ui/5512.bcc85569.js.map");
        set.add("ui/56faebea.jpg");
        set.add("ui/d319e008b6695fd44db7.woff");
        set.add("ui/db4223ab.woff");
        set.add("ui/c9fec9417186a897bac9.jpg");
        set.add("ui/acbb7da2a3d61225cd20.png");
        set.add("ui/64e45f61.svg");
        set.add("ui/1809.3cc243f1.js.map");
        set.add("ui/3239.e59ae8e1.js");
        set.add("ui/1674.9b10ccbe.js.map");
        set.add("ui/dist/managed/System.Data.dll");
        set.add("ui/dist/managed/System.Security.Cryptography.Cng.dll");
        set.add("ui/dist/managed/System.Security.Cryptography.Algorithms.dll");
        set.add("ui/99464515.woff2");
        set.add("api-specifications/ccompat/v7/openapi.json");
        set.add("ui/dist/managed/Microsoft.Extensions.Logging.Abstractions.dll");
        set.add("ui/2675.7a2735a2.js.map");
        set.add("ui/8949.3e9736f3.js.map");
        set.add("ui/dist/managed/System.Net.dll");
        set.add("ui/909a870f.woff2");
        set.add("ui/dist/managed/System.Net.NameResolution.dll");
        set.add("ui/71b2a621fa9b8d7a08f4.svg");
        set.add("ui/dist/managed/System.Resources.ResourceManager.dll");
        set.add("ui/9d1022e6.svg");
        set.add("ui/00f52e56.png");
        set.add("ui/dist/managed/Microsoft.Kiota.Abstractions.dll");
        set.add("ui/dist/managed/System.IO.IsolatedStorage.dll");
        set.add("ui/dist/managed/Microsoft.OpenApi.Readers.dll");
        // Paths under ui/META-INF are added like any other file. knownDirectories lists each level
        // of this path separately, from ui/META-INF down to the directory that directly holds
        // pom.properties.
        set.add("ui/META-INF/maven/io.torridex/torridex-registry-ui/pom.properties");
        set.add("ui/dist/managed/System.Transactions.Local.dll");
        set.add("ui/dist/managed/System.IO.Compression.dll");
        set.add("ui/fb2d67c49d4f4c86f0ef.png");
        set.add("ui/cc8a3b321890ab922a06.jpg");
        set.add("ui/dist/managed/Tavis.UriTemplates.dll");
        set.add("ui/dist/managed/System.Threading.Channels.dll");
        set.add("ui/4c3b40ff874b3fd6aae8.woff2");
        set.add("ui/606f542c9f367a287d15.woff2");
        set.add("ui/2933.36f5e5de.js.map");
        set.add("ui/bf434701f5abbd630782.woff2");
        set.add("ui/98d964efcd39a9103f1f.woff2");
        set.add("ui/593f072d80f671fb40f9.woff2");
        set.add("ui/dist/managed/System.Net.Sockets.dll");
        set.add("ui/817d3df1.woff");
        set.add("ui/3935.233a16ea.js.map");
        set.add("ui/2752.32ab32e2.js");
        set.add("ui/cf8bf5260ebd2ce368f9.woff2");
        set.add("ui/7383.89118a5a.js");
        set.add("ui/743.35ee866e.js");
        set.add("ui/44d0c66e.woff2");
        set.add("ui/dist/managed/System.Runtime.dll");
        set.add("ui/dist/managed/System.IO.FileSystem.Primitives.dll");
        set.add("ui/4775.dce9bfd9.js.map");
        set.add("ui/400.4d11d11c.js");
        set.add("ui/8838.5bb2f17c.js.LICENSE.txt");
        set.add("ui/3577.eafb81f9.js.LICENSE.txt");
        set.add("ui/dist/managed/System.IO.Compression.FileSystem.dll");
        set.add("ui/2c5bc263.woff2");
        set.add("ui/24515e9b.woff");
        set.add("ui/4981.66a46d05.js");
        set.add("ui/70126b81613bb3e7eb95.woff2");
        set.add("ui/dist/managed/Microsoft.OpenApi.dll");
        set.add("ui/7b7bb91c.woff2");
        set.add("ui/6550.4f2759e7.js.map");
        set.add("ui/dist/managed/System.Text.Json.dll");
        set.add("ui/dist/managed/System.Runtime.Extensions.dll");
        set.add("ui/dist/managed/System.Private.Xml.Linq.dll");
        set.add("ui/438fb668769cdb22f335.woff2");
        set.add("ui/9ed5a018.woff2");
        set.add("ui/61142d93.woff2");
        set.add("ui/dist/managed/System.ServiceModel.Web.dll");
        set.add("ui/dist/managed/System.Reflection.Primitives.dll");
        set.add("ui/88ade95a.woff");
        set.add("ui/8091.2dd29b42.js");
        set.add("ui/dist/managed/System.Text.Encodings.Web.dll");
        set.add("ui/cf06a52f.woff2");
        set.add("ui/6700.85cd69f9.js");
        set.add("ui/8aae586c.woff");
        set.add("ui/bc0502ff.woff");
        set.add("ui/dist/managed/System.Diagnostics.Process.dll");
        set.add("ui/732b5ddb.woff");
        set.add("ui/dist/managed/System.Net.HttpListener.dll");
        set.add("ui/7290.24b90f23.js");
        set.add("ui/6128.15775f57.js.map");
        set.add("ui/7066.8193f8bb.js");
        set.add("ui/9539.c0296a8c.js");
        set.add("ui/246cf166.woff2");
        set.add("ui/53b84f03cc98001a06ed.woff");
        set.add("ui/c57f5b1e55a56d43124c.svg");
        set.add("ui/dist/managed/System.Private.CoreLib.dll");
        set.add("ui/torridex_registry.9110499b.js");
        set.add("ui/dist/managed/System.Reflection.Metadata.dll");
        set.add("ui/06037ca2.woff2");
        set.add("ui/8677.01ae0e6d.js");
        set.add("ui/dist/managed/System.Transactions.dll");
        set.add("ui/800277ea.woff");
        set.add("ui/dist/managed/Microsoft.CSharp.dll");
        set.add("ui/dist/managed/System.IO.FileSystem.DriveInfo.dll");
        set.add("ui/dist/managed/System.Resources.Writer.dll");
        set.add("ui/7676.d6bbe35c.js.map");
        set.add("ui/fe5d1c275ff68b9d5dfb.woff");
        set.add("ui/35d01efd.woff");
        set.add("ui/dist/managed/System.Linq.Queryable.dll");
        set.add("ui/dist/managed/System.IO.FileSystem.Watcher.dll");
        set.add("ui/dist/managed/System.ComponentModel.EventBasedAsync.dll");
        set.add("ui/4cf622ed33d765b838e7.woff");
        set.add("ui/ff5c76193d02ac9ed565.png");
        set.add("ui/dist/managed/System.Runtime.InteropServices.dll");
        set.add("ui/fe2f0c39.css.map");
        set.add("ui/0227c8bb.woff2");
        set.add("ui/dist/managed/System.Runtime.Handles.dll");
        set.add("ui/400.4d11d11c.js.map");
        set.add("ui/dist/managed/System.Net.WebHeaderCollection.dll");
        set.add("ui/2dcbc3e827f43b717a29.woff");
        set.add("ui/1e638fd3.woff2");
        set.add("ui/dist/managed/System.Threading.Tasks.Extensions.dll");
        set.add("ui/f305f5f3a91b6a11b254.woff");
        // Publishes the set in slot 0. deploy_1 keeps adding to this same object through state[0]
        // rather than to a copy, so the set given to createDeployment holds the additions from
        // both methods.
        state[0] = set;
        // Publishes the recorder in slot 1. The array from $quarkus$createArray has exactly two
        // slots, so a third value shared across the methods would need a larger array there.
        state[1] = recorder;
    }

    /**
     * Completes the path set, builds the deployment and registers three servlets. The body sits in
     * a try block because Class.forName declares the checked ClassNotFoundException, which this
     * method does not declare. The catch rethrows it unchanged through sneakyThrow.
     */
    public void deploy_1(StartupContext context, Object[] state) {
        // The try also covers the add calls below, which throw nothing checked. Any Throwable from
        // the path additions, the enum lookup or a recorder call leaves through the same catch.
        try {
            ((HashSet) state[0]).add("ui/5532.93a413fd.js");
            ((HashSet) state[0]).add("ui/dist/managed/mscorlib.dll");
            ((HashSet) state[0]).add("ui/190776b0.woff2");
            ((HashSet) state[0]).add("ui/2752.32ab32e2.js.map");
            ((HashSet) state[0]).add("ui/1637.64bfbbde.js.map");
            ((HashSet) state[0]).add("ui/3cd11726.woff");
            ((HashSet) state[0]).add("ui/54b2e338.woff2");
            ((HashSet) state[0]).add("ui/dist/managed/System.IO.Pipes.dll");
            ((HashSet) state[0]).add("ui/4803.2fe73426.js.LICENSE.txt");
            ((HashSet) state[0]).add("ui/4803.2fe73426.js.map");
            ((HashSet) state[0]).add("ui/8581.24cc9693.js.map");
            ((HashSet) state[0]).add("ui/1904b4e1.woff");
            ((HashSet) state[0]).add("ui/06bca6b4.woff");
            ((HashSet) state[0]).add("ui/dist/managed/System.Private.Xml.dll");
            ((HashSet) state[0]).add("ui/59058fe4.woff2");
            ((HashSet) state[0]).add("ui/5532.93a413fd.js.map");
            ((HashSet) state[0]).add("ui/ff579c0ebdb87c053aab.woff");
            ((HashSet) state[0]).add("ui/4910.cc6482a0.js.map");
            ((HashSet) state[0]).add("ui/104f261a18d403b9a8a3.woff2");
            ((HashSet) state[0]).add("ui/4e58e730.woff2");
            ((HashSet) state[0]).add("ui/dist/managed/System.Drawing.dll");
            ((HashSet) state[0]).add("ui/77929aa7.woff");
            ((HashSet) state[0]).add("ui/35209e6c.png");
            ((HashSet) state[0]).add("ui/0af80955.css");
            ((HashSet) state[0]).add("ui/7676.d6bbe35c.js");
            ((HashSet) state[0]).add("ui/8322.55399c6e.js.LICENSE.txt");
            ((HashSet) state[0]).add("ui/d9bdf59ad01ea67740b4.woff2");
            ((HashSet) state[0]).add("ui/5512.bcc85569.js");
            ((HashSet) state[0]).add("ui/dist/managed/System.IO.FileSystem.AccessControl.dll");
            ((HashSet) state[0]).add("ui/4775.dce9bfd9.js");
            ((HashSet) state[0]).add("ui/ac4ae66c.woff");
            ((HashSet) state[0]).add("ui/2480.aeebf84c.js");
            ((HashSet) state[0]).add("ui/08322afb.jpg");
            ((HashSet) state[0]).add("ui/META-INF/maven/io.torridex/torridex-registry-ui/pom.xml");
            ((HashSet) state[0]).add("ui/dist/managed/System.ComponentModel.DataAnnotations.dll");
            ((HashSet) state[0]).add("ui/23fc486b.woff");
            ((HashSet) state[0]).add("ui/dist/managed/System.Net.Http.dll");
            ((HashSet) state[0]).add("ui/dist/managed/System.Reflection.Emit.dll");
            ((HashSet) state[0]).add("ui/dist/managed/System.Data.Common.dll");
            ((HashSet) state[0]).add("ui/dist/managed/System.Xml.dll");
            ((HashSet) state[0]).add("ui/3577.eafb81f9.js");
            ((HashSet) state[0]).add("ui/8677.01ae0e6d.js.map");
            ((HashSet) state[0]).add("ui/8e232c9215a11ec6b1bb.woff2");
            ((HashSet) state[0]).add("ui/1731.7c87034f.js.map");
            ((HashSet) state[0]).add("ui/f32577e5.woff2");
            ((HashSet) state[0]).add("ui/client-gen.js");
            ((HashSet) state[0]).add("ui/dist/managed/System.Threading.ThreadPool.dll");
            ((HashSet) state[0]).add("ui/ac78b4f2.woff");
            ((HashSet) state[0]).add("ui/dist/.stamp");
            ((HashSet) state[0]).add("ui/1f312491c16604d4e84c.woff2");
            ((HashSet) state[0]).add("ui/4018.b03cd8fc.js.map");
            ((HashSet) state[0]).add("ui/b4d081d2e399b3308549.woff2");
            ((HashSet) state[0]).add("ui/dist/managed/System.Security.SecureString.dll");
            ((HashSet) state[0]).add("ui/dist/managed/System.Runtime.InteropServices.JavaScript.dll");
            ((HashSet) state[0]).add("ui/dist/managed/System.Net.WebSockets.dll");
            ((HashSet) state[0]).add("ui/323f30b3.woff2");
            ((HashSet) state[0]).add("ui/dist/managed/DotNet.Glob.dll");
            ((HashSet) state[0]).add("ui/4910.cc6482a0.js.LICENSE.txt");
            ((HashSet) state[0]).add("apidocs/apidocs.html");
            ((HashSet) state[0]).add("ui/1637.64bfbbde.js");
            ((HashSet) state[0]).add("ui/dist/managed/System.Diagnostics.FileVersionInfo.dll");
            ((HashSet) state[0]).add("ui/a60b4fed9bfaebf8d979.png");
            ((HashSet) state[0]).add("ui/dist/managed/System.Numerics.dll");
            ((HashSet) state[0]).add("ui/dist/managed/System.Runtime.CompilerServices.VisualC.dll");
            ((HashSet) state[0]).add("ui/app.a8d12808.js");
            ((HashSet) state[0]).add("ui/dist/managed/System.Security.dll");
            ((HashSet) state[0]).add("ui/7ec22fbc3f72b214d987.woff");
            ((HashSet) state[0]).add("ui/280124def9f57c4275f7.woff");
            ((HashSet) state[0]).add("ui/dist/managed/System.Globalization.Extensions.dll");
            ((HashSet) state[0]).add("resources/images/torridex_logo_darkbkg_350px.png");
            ((HashSet) state[0]).add("ui/7294.a99a5d30.js.LICENSE.txt");
            ((HashSet) state[0]).add("ui/dist/dotnet.timezones.blat");
            ((HashSet) state[0]).add("ui/29775cc667112dab2d8f.woff2");
            ((HashSet) state[0]).add("ui/34c3842e4ac1e7a85c32.woff");
            ((HashSet) state[0]).add("ui/dist/managed/System.Runtime.InteropServices.RuntimeInformation.dll");
            ((HashSet) state[0]).add("ui/dist/managed/System.Net.WebProxy.dll");
            ((HashSet) state[0]).add("ui/dist/managed/System.Web.dll");
            ((HashSet) state[0]).add("ui/535c52b40049515f4de9.woff2");
            ((HashSet) state[0]).add("ui/9a0c3e58.svg");
            ((HashSet) state[0]).add("ui/dist/managed/System.Xml.Serialization.dll");
            ((HashSet) state[0]).add("ui/dist/managed/System.Security.AccessControl.dll");
            ((HashSet) state[0]).add("ui/98e9bb43.css");
            ((HashSet) state[0]).add("ui/dist/managed/System.Net.WebClient.dll");
            ((HashSet) state[0]).add("ui/eea28e73.jpg");
            ((HashSet) state[0]).add("ui/dist/managed/System.IO.Pipes.AccessControl.dll");
            ((HashSet) state[0]).add("ui/dist/managed/System.Text.Encoding.dll");
            ((HashSet) state[0]).add("apidocs/index.html");
            ((HashSet) state[0]).add("ui/0239b225.woff");
            ((HashSet) state[0]).add("ui/d6b6f0c7.woff");
            ((HashSet) state[0]).add("ui/dist/managed/System.Threading.Tasks.Parallel.dll");
            ((HashSet) state[0]).add("ui/269ca6c8.woff2");
            ((HashSet) state[0]).add("ui/9815.5fe351b9.js.map");
            ((HashSet) state[0]).add("ui/2933.36f5e5de.js");
            ((HashSet) state[0]).add("ui/8091.2dd29b42.js.map");
            ((HashSet) state[0]).add("ui/bb66e3eaa75fcde4e602.woff2");
            ((HashSet) state[0]).add("ui/dist/managed/System.Diagnostics.TraceSource.dll");
            ((HashSet) state[0]).add("ui/bc9da50d.css.map");
            ((HashSet) state[0]).add("ui/dist/managed/System.Formats.Tar.dll");
            ((HashSet) state[0]).add("ui/e7bea4af.woff");
            ((HashSet) state[0]).add("ui/3be6f9a5.woff2");
            ((HashSet) state[0]).add("ui/favicon.ico");
            ((HashSet) state[0]).add("ui/5993cb4c1d1bf4ffbc83.woff2");
            ((HashSet) state[0]).add("ui/1731.7c87034f.js");
            ((HashSet) state[0]).add("ui/dist/managed/System.Runtime.Numerics.dll");
            ((HashSet) state[0]).add("ui/dist/managed/System.Diagnostics.Tracing.dll");
            ((HashSet) state[0]).add("ui/7294.a99a5d30.js.map");
            ((HashSet) state[0]).add("ui/2891.206b98e7.js");
            ((HashSet) state[0]).add("ui/5ed55b3176b9931db6b5.woff");
            ((HashSet) state[0]).add("ui/dist/managed/System.Core.dll");
            ((HashSet) state[0]).add("ui/ddb2b03f865bc7a9b81b.woff2");
            ((HashSet) state[0]).add("ui/87ceb32d5b419edc4b8d.woff2");
            ((HashSet) state[0]).add("ui/dist/managed/System.Xml.ReaderWriter.dll");
            ((HashSet) state[0]).add("ui/3935.233a16ea.js.LICENSE.txt");
            ((HashSet) state[0]).add("ui/8838.5bb2f17c.js.map");
            ((HashSet) state[0]).add("ui/dist/managed/System.Xml.XPath.XDocument.dll");
            ((HashSet) state[0]).add("ui/47a03d21.woff");
            ((HashSet) state[0]).add("ui/d323957090052e74c2a1.png");
            ((HashSet) state[0]).add("ui/60cc25d4.woff2");
            ((HashSet) state[0]).add("ui/dist/managed/System.Collections.dll");
            ((HashSet) state[0]).add("ui/dist/managed/System.Runtime.Serialization.Json.dll");
            ((HashSet) state[0]).add("ui/54923114.woff");
            ((HashSet) state[0]).add("ui/fe2f0c39.css");
            ((HashSet) state[0]).add("ui/3577.eafb81f9.js.map");
            ((HashSet) state[0]).add("ui/9539.c0296a8c.js.map");
            ((HashSet) state[0]).add("ui/dist/managed/System.Runtime.Loader.dll");
            ((HashSet) state[0]).add("ui/9d2f92abe5da1c39511f.woff2");
            ((HashSet) state[0]).add("ui/1386.246d39a3.js");
            ((HashSet) state[0]).add("ui/2aa8547f.woff2");
            ((HashSet) state[0]).add("ui/dist/managed/SharpYaml.dll");
            ((HashSet) state[0]).add("ui/1bc351090c8418ab28ca.woff2");
            ((HashSet) state[0]).add("ui/2d482685e90d8e758753.woff2");
            ((HashSet) state[0]).add("ui/2200.d37f1743.js.map");
            ((HashSet) state[0]).add("ui/dist/managed/System.Security.Cryptography.dll");
            ((HashSet) state[0]).add("ui/6550.4f2759e7.js.LICENSE.txt");
            ((HashSet) state[0]).add("ui/e3438b14.woff2");
            ((HashSet) state[0]).add("ui/6d6b87e990bebf5c8684.woff2");
            ((HashSet) state[0]).add("ui/3724.a9c80e08.js.map");
            ((HashSet) state[0]).add("ui/a79a0ee3.png");
            ((HashSet) state[0]).add("ui/dist/managed/System.Threading.Timer.dll");
            ((HashSet) state[0]).add("ui/dist/managed/System.Collections.Concurrent.dll");
            ((HashSet) state[0]).add("ui/dist/managed/Microsoft.Win32.Registry.dll");
            ((HashSet) state[0]).add("ui/app.e4b02f0d.css");
            ((HashSet) state[0]).add("ui/65deba23.woff2");
            ((HashSet) state[0]).add("ui/7569.67f8d981.js.map");
            ((HashSet) state[0]).add("ui/9d594671ad40e4c708ee.woff2");
            ((HashSet) state[0]).add("ui/9062fc27ca69dc771851.woff");
            ((HashSet) state[0]).add("ui/52dd978dcbcbbfd5df80.woff");
            ((HashSet) state[0]).add("ui/dist/managed/System.Numerics.Vectors.dll");
            ((HashSet) state[0]).add("ui/dist/managed/System.Linq.Expressions.dll");
            ((HashSet) state[0]).add("ui/8296.909083e6.js.map");
            ((HashSet) state[0]).add("ui/dabaa3319ee121498bb5.woff");
            ((HashSet) state[0]).add("ui/dist/managed/System.Dynamic.Runtime.dll");
            ((HashSet) state[0]).add("ui/3c6ed3532dbc3269156a.woff2");
            ((HashSet) state[0]).add("ui/11855d3f.woff2");
            ((HashSet) state[0]).add("ui/app.a8d12808.js.map");
            ((HashSet) state[0]).add("ui/8764.f4481542.js.map");
            ((HashSet) state[0]).add("ui/2933.36f5e5de.js.LICENSE.txt");
            ((HashSet) state[0]).add("ui/e693bff1.woff2");
            ((HashSet) state[0]).add("ui/dist/managed/System.Collections.Immutable.dll");
            ((HashSet) state[0]).add("ui/a7acbb4f.css.map");
            ((HashSet) state[0]).add("ui/dist/managed/System.Security.Principal.dll");
            ((HashSet) state[0]).add("ui/4169897f.png");
            ((HashSet) state[0]).add("ui/dist/managed/System.Drawing.Primitives.dll");
            ((HashSet) state[0]).add("ui/8838.5bb2f17c.js");
            ((HashSet) state[0]).add("ui/035f941372c9992548e0.svg");
            ((HashSet) state[0]).add("ui/c1f9c73b0323988c4b1d.svg");
            ((HashSet) state[0]).add("ui/b64efab6.jpg");
            ((HashSet) state[0]).add("ui/1674.9b10ccbe.js.LICENSE.txt");
            ((HashSet) state[0]).add("ui/2891.206b98e7.js.map");
            ((HashSet) state[0]).add("ui/dist/managed/System.ValueTuple.dll");
            ((HashSet) state[0]).add("resources/css/fonts.css");
            ((HashSet) state[0]).add("ui/dist/managed/System.Console.dll");
            ((HashSet) state[0]).add("ui/15.63eaa82f.js.map");
            ((HashSet) state[0]).add("ui/bb63317b.css.map");
            ((HashSet) state[0]).add("ui/a99d8fc1.svg");
            ((HashSet) state[0]).add("ui/torridex_registry.9110499b.js.map");
            ((HashSet) state[0]).add("ui/dist/managed/System.dll");
            ((HashSet) state[0]).add("ui/c9f8e750.css.map");
            ((HashSet) state[0]).add("ui/655.1e387998.js.map");
            ((HashSet) state[0]).add("ui/4a43a00f.woff2");
            ((HashSet) state[0]).add("ui/dist/managed/System.Net.Quic.dll");
            ((HashSet) state[0]).add("ui/app.e4b02f0d.css.map");
            ((HashSet) state[0]).add("ui/15.63eaa82f.js");
            ((HashSet) state[0]).add("ui/dist/managed/System.Collections.Specialized.dll");
            ((HashSet) state[0]).add("ui/df572c63f53deb244281.svg");
            ((HashSet) state[0]).add("ui/bc9da50d.css");
            ((HashSet) state[0]).add("ui/09bac349.woff2");
            ((HashSet) state[0]).add("ui/dist/managed/System.Globalization.dll");
            ((HashSet) state[0]).add("ui/8322.55399c6e.js.map");
            ((HashSet) state[0]).add("ui/2752.32ab32e2.js.LICENSE.txt");
            ((HashSet) state[0]).add("ui/dist/managed/System.Runtime.Serialization.Formatters.dll");
            ((HashSet) state[0]).add("ui/7985.17d4a3ba.js");
            ((HashSet) state[0]).add("ui/98e9bb43.css.map");
            ((HashSet) state[0]).add("ui/e0e5b44ccefbf0ae6d16.woff");
            ((HashSet) state[0]).add("ui/dist/managed/System.Buffers.dll");
            ((HashSet) state[0]).add("ui/dist/managed/System.IO.UnmanagedMemoryStream.dll");
            ((HashSet) state[0]).add("ui/dist/managed/System.Reflection.DispatchProxy.dll");
            ((HashSet) state[0]).add("ui/dist/managed/System.Runtime.Serialization.Primitives.dll");
            ((HashSet) state[0]).add("ui/dist/managed/System.Security.Cryptography.Encoding.dll");
            ((HashSet) state[0]).add("ui/dist/managed/client-gen.dll");
            ((HashSet) state[0]).add("ui/7569.67f8d981.js.LICENSE.txt");
            ((HashSet) state[0]).add("ui/dist/managed/System.Linq.dll");
            ((HashSet) state[0]).add("ui/ab4371a5.woff2");
            ((HashSet) state[0]).add("ui/dist/managed/System.Collections.NonGeneric.dll");
            ((HashSet) state[0]).add("ui/dist/dotnet.js.LICENSE.txt");
            ((HashSet) state[0]).add("ui/dist/managed/System.Memory.dll");
            ((HashSet) state[0]).add("ui/dist/main.js");
            ((HashSet) state[0]).add("ui/7985.17d4a3ba.js.map");
            ((HashSet) state[0]).add("ui/dist/managed/System.Data.DataSetExtensions.dll");
            ((HashSet) state[0]).add("ui/c0baf5157023c8184108.ttf");
            ((HashSet) state[0]).add("ui/dist/managed/System.ObjectModel.dll");
            ((HashSet) state[0]).add("ui/8d9340d81803aa7154a4.svg");
            ((HashSet) state[0]).add("ui/5629.fbc56b2b.js");
            ((HashSet) state[0]).add("ui/78a88db8a2917f4d0cdb.jpg");
            ((HashSet) state[0]).add("ui/dist/managed/System.Threading.dll");
            ((HashSet) state[0]).add("ui/8e0a1f2754c6cdde187b.svg");
            ((HashSet) state[0]).add("ui/dist/managed/System.Web.HttpUtility.dll");
            ((HashSet) state[0]).add("ui/a1498fef04f44a2c9bc6.woff");
            ((HashSet) state[0]).add("ui/9815.5fe351b9.js");
            ((HashSet) state[0]).add("ui/dist/managed/System.Runtime.CompilerServices.Unsafe.dll");
            ((HashSet) state[0]).add("ui/485bae8d.svg");
            ((HashSet) state[0]).add("ui/9539.c0296a8c.js.LICENSE.txt");
            ((HashSet) state[0]).add("ui/dist/managed/System.Configuration.dll");
            ((HashSet) state[0]).add("ui/9520.0279292e.js");
            ((HashSet) state[0]).add("ui/72e84c88fb80857c2897.woff2");
            ((HashSet) state[0]).add("ui/1444.bae237e3.js");
            ((HashSet) state[0]).add("ui/version.js");
            ((HashSet) state[0]).add("ui/7a6201650e21d0e95105.png");
            ((HashSet) state[0]).add("ui/9b1b3f02297b45ffdfaf.svg");
            ((HashSet) state[0]).add("ui/dist/icudt.dat");
            ((HashSet) state[0]).add("ui/7066.8193f8bb.js.map");
            ((HashSet) state[0]).add("ui/15.63eaa82f.js.LICENSE.txt");
            ((HashSet) state[0]).add("ui/dist/managed/System.Net.Requests.dll");
            ((HashSet) state[0]).add("ui/dist/package.json");
            ((HashSet) state[0]).add("ui/01d1972e.png");
            ((HashSet) state[0]).add("ui/dist/managed/Microsoft.Kiota.Http.HttpClientLibrary.dll");
            ((HashSet) state[0]).add("ui/4910.cc6482a0.js");
            ((HashSet) state[0]).add("ui/dist/managed/System.Text.Encoding.Extensions.dll");
            ((HashSet) state[0]).add("ui/13ec380e12204b1807c1.svg");
            ((HashSet) state[0]).add("ui/50255893.css");
            ((HashSet) state[0]).add("ui/7799d940.woff");
            ((HashSet) state[0]).add("ui/dist/managed/netstandard.dll");
            ((HashSet) state[0]).add("ui/89a09f63.woff2");
            ((HashSet) state[0]).add("ui/3239.e59ae8e1.js.map");
            ((HashSet) state[0]).add("ui/3f59bc024ff66ca8a727.woff2");
            ((HashSet) state[0]).add("ui/7c16936208806b4a3cd8.woff2");
            ((HashSet) state[0]).add("ui/dist/managed/System.Reflection.TypeExtensions.dll");
            ((HashSet) state[0]).add("ui/4803.2fe73426.js");
            ((HashSet) state[0]).add("ui/c0276d79.woff");
            ((HashSet) state[0]).add("ui/139d04093a11270e9328.svg");
            ((HashSet) state[0]).add("ui/98d625ccc8fb545a050c.woff2");
            ((HashSet) state[0]).add("ui/81aade5a.woff");
            ((HashSet) state[0]).add("ui/dist/managed/System.Net.NetworkInformation.dll");
            ((HashSet) state[0]).add("ui/dist/managed/System.Text.Encoding.CodePages.dll");
            ((HashSet) state[0]).add("ui/dist/managed/System.Reflection.Emit.ILGeneration.dll");
            ((HashSet) state[0]).add("ui/dee699cd078b798b9136.svg");
            ((HashSet) state[0]).add("ui/159c5068.png");
            ((HashSet) state[0]).add("ui/dist/managed/System.Reflection.Extensions.dll");
            ((HashSet) state[0]).add("ui/0e01da644e551a39fd8a.woff2");
            ((HashSet) state[0]).add("ui/dist/managed/System.Formats.Asn1.dll");
            ((HashSet) state[0]).add("ui/7569.67f8d981.js");
            ((HashSet) state[0]).add("ui/dist/managed/System.ServiceProcess.dll");
            ((HashSet) state[0]).add("ui/2675.7a2735a2.js.LICENSE.txt");
            // Same object as state[0], now holding the entries from deploy_0 and the additions
            // above. For example, ui/index.html from deploy_0 and ui/favicon.ico from this method
            // both end up in the set passed to createDeployment.
            HashSet set = (HashSet) state[0];
            // Directory paths in the same form as the file entries: relative, with no leading or
            // trailing slash. Each level is listed on its own. For
            // ui/dist/supportFiles/0_runtimeconfig.bin the set holds ui/dist/supportFiles, ui/dist
            // and ui, and a nested path is never implied by its parent.
            HashSet knownDirectories = new HashSet();
            // The empty string stands for the root of the path tree, the parent of top-level
            // entries such as ui, apidocs and resources.
            knownDirectories.add("");
            knownDirectories.add("apidocs");
            knownDirectories.add("resources/css");
            knownDirectories.add("api-specifications/ccompat");
            knownDirectories.add("api-specifications/registry/v1");
            knownDirectories.add("resources");
            // A string set like the file set, so duplicates collapse and the order of these add
            // calls does not matter.
            knownDirectories.add("ui/META-INF");
            knownDirectories.add("ui/dist");
            knownDirectories.add("api-specifications/registry/v2");
            knownDirectories.add("ui/dist/supportFiles");
            knownDirectories.add("resources/images");
            knownDirectories.add("ui/dist/managed");
            knownDirectories.add("ui/META-INF/maven");
            knownDirectories.add("api-specifications/registry");
            knownDirectories.add("ui/META-INF/maven/io.torridex");
            knownDirectories.add("ui");
            knownDirectories.add("api-specifications/ccompat/v6");
            knownDirectories.add("api-specifications/ccompat/v7");
            knownDirectories.add("resources/js");
            knownDirectories.add("api-specifications");
            knownDirectories.add("api-specifications/cncf/v0");
            knownDirectories.add("ui/META-INF/maven/io.torridex/torridex-registry-ui");
            knownDirectories.add("api-specifications/cncf");
            // Looks up the enum constant by name. A name that matches no LaunchMode constant
            // throws IllegalArgumentException, which leaves through the catch below.
            LaunchMode mode = LaunchMode.valueOf("NORMAL");
            // The ShutdownContext is stored in the context under its interface's fully qualified
            // name. The cast in the createDeployment call fails with ClassCastException if that
            // key holds another type.
            Object shutdownContext = context.getValue("io.quarkus.runtime.ShutdownContext");
            // The recorder created in deploy_0. Reading it from state[1] instead of constructing a
            // new one keeps every call on the instance that received deploymentValue.
            UndertowDeploymentRecorder recorder = (UndertowDeploymentRecorder) state[1];
            // Creates the deployment from the file set, the directory set, the launch mode and the
            // shutdown context, and stores the result under proxykey250. Every later call in this
            // method and in deploy_2 fetches the deployment by that key, so this putValue has to
            // come before them. The literal arguments are positional, so swapping two of the same
            // type, such as "/" and "UTF-8", would pass each to the other's parameter without any
            // error.
            context.putValue("proxykey250",
                    recorder.createDeployment("test", set, knownDirectories, mode, (ShutdownContext) shutdownContext, "/",
                    "UTF-8", null, null, false, null, true));
            // Sets resteasy.injector.factory as a context parameter of the deployment just stored.
            // deploy_2 later adds an init parameter with the same name and a different value; that
            // happens through addServletInitParameter, a separate call.
            recorder.addContextParam((RuntimeValue) context.getValue("proxykey250"), "resteasy.injector.factory",
                    "org.jboss.resteasy.cdi.CdiInjectorFactory");
            // The three servlet registrations share one pattern. Each fetches the deployment from
            // proxykey250, loads the servlet class, fetches the BeanContainer from proxykey240,
            // registers, and stores the result under its own key: proxykey252, proxykey254 or
            // proxykey256.
            Object reactAppDeployment = context.getValue("proxykey250");
            // Loads the class through the thread's context class loader. Because the second
            // argument is true, the class is also initialized, so its static initializers run here
            // at startup. A missing class throws ClassNotFoundException, which the catch below
            // rethrows unchanged.
            Class reactAppServletClass = Class.forName("io.torridex.registry.ui.servlets.ReactAppServlet", true,
                    Thread.currentThread().getContextClassLoader());
            // The BeanContainer under proxykey240 has to be in the context before this task runs.
            // This file only ever reads that key and never writes it.
            Object reactAppBeanContainer = context.getValue("proxykey240");
            // Registers the servlet under the name ReactAppServlet. The mapping calls below refer
            // to it only by this string, so renaming it here without renaming them leaves those
            // mappings naming a servlet that does not exist.
            context.putValue("proxykey252",
                    recorder.registerServlet((RuntimeValue) reactAppDeployment, "ReactAppServlet", reactAppServletClass, false, -1,
                    (BeanContainer) reactAppBeanContainer, null));
            // Same sequence for ConfigJsServlet, with the registration result kept under
            // proxykey254.
            Object configJsDeployment = context.getValue("proxykey250");
            Class configJsServletClass = Class.forName("io.torridex.registry.ui.servlets.ConfigJsServlet", true,
                    Thread.currentThread().getContextClassLoader());
            Object configJsBeanContainer = context.getValue("proxykey240");
            context.putValue("proxykey254",
                    recorder.registerServlet((RuntimeValue) configJsDeployment, "ConfigJsServlet", configJsServletClass, false, -1,
                    (BeanContainer) configJsBeanContainer, null));
            // Same sequence for ApiDocsServlet, with the result stored under proxykey256. Only two
            // of this servlet's mappings are added in this method; deploy_2 adds the rest.
            Object apiDocsDeployment = context.getValue("proxykey250");
            Class apiDocsServletClass = Class.forName("io.torridex.registry.ui.servlets.ApiDocsServlet", true,
                    Thread.currentThread().getContextClassLoader());
            Object apiDocsBeanContainer = context.getValue("proxykey240");
            context.putValue("proxykey256",
                    recorder.registerServlet((RuntimeValue) apiDocsDeployment, "ApiDocsServlet", apiDocsServletClass, false, -1,
                    (BeanContainer) apiDocsBeanContainer, null));
            recorder.addServletMapping((RuntimeValue) context.getValue("proxykey250"), "ReactAppServlet", "/ui/roles/*");
            recorder.addServletMapping((RuntimeValue) context.getValue("proxykey250"), "ReactAppServlet", "/ui/rules/*");
            recorder.addServletMapping((RuntimeValue) context.getValue("proxykey250"), "ReactAppServlet",
                    "/ui/artifacts/*");
            recorder.addServletMapping((RuntimeValue) context.getValue("proxykey250"), "ReactAppServlet",
                    "/ui/settings/*");
            // /ui/config.js has no wildcard, so it is an exact match, and only that one path
            // reaches ConfigJsServlet.
            recorder.addServletMapping((RuntimeValue) context.getValue("proxykey250"), "ConfigJsServlet",
                    "/ui/config.js");
            // An exact pattern compares the whole path, so /apis and /apis/ are different paths
            // and each needs its own mapping. deploy_2 repeats this pairing for each versioned API
            // path.
            recorder.addServletMapping((RuntimeValue) context.getValue("proxykey250"), "ApiDocsServlet", "/apis");
            recorder.addServletMapping((RuntimeValue) context.getValue("proxykey250"), "ApiDocsServlet", "/apis/");
        } catch (Throwable t) {
            // sneakyThrow throws t itself, so this throw keyword is never reached. The caller
            // receives the original Throwable, not a wrapper, even when it is a checked exception
            // such as ClassNotFoundException.
            throw sneakyThrow(t);
        }
    }

    /**
     * Second half of the configuration. It keeps no locals from deploy_1, so it reads the
     * deployment again from proxykey250 and the recorder from state[1]. It therefore has to run
     * after deploy_1 has stored proxykey250. It ends by booting the servlet container.
     */
    public void deploy_2(StartupContext context, Object[] state) {
        try {
            Object apiDocsV2Deployment = context.getValue("proxykey250");
            // The same recorder instance used by deploy_0 and deploy_1.
            UndertowDeploymentRecorder recorder = (UndertowDeploymentRecorder) state[1];
            // Each API path gets one exact mapping without the trailing slash and one with it,
            // e.g. /apis/registry/v2 here and /apis/registry/v2/ next. The pairing repeats for
            // registry v1, ccompat v6 and v7, ibmcompat v1 and cncf v0, giving twelve mappings to
            // ApiDocsServlet in this method.
            recorder.addServletMapping((RuntimeValue) apiDocsV2Deployment, "ApiDocsServlet", "/apis/registry/v2");
            recorder.addServletMapping((RuntimeValue) context.getValue("proxykey250"), "ApiDocsServlet",
                    "/apis/registry/v2/");
            recorder.addServletMapping((RuntimeValue) context.getValue("proxykey250"), "ApiDocsServlet",
                    "/apis/registry/v1");
            recorder.addServletMapping((RuntimeValue) context.getValue("proxykey250"), "ApiDocsServlet",
                    "/apis/registry/v1/");
            recorder.addServletMapping((RuntimeValue) context.getValue("proxykey250"), "ApiDocsServlet",
                    "/apis/ccompat/v6");
            recorder.addServletMapping((RuntimeValue) context.getValue("proxykey250"), "ApiDocsServlet",
                    "/apis/ccompat/v6/");
            recorder.addServletMapping((RuntimeValue) context.getValue("proxykey250"), "ApiDocsServlet",
                    "/apis/ccompat/v7");
            recorder.addServletMapping((RuntimeValue) context.getValue("proxykey250"), "ApiDocsServlet",
                    "/apis/ccompat/v7/");
            // ibmcompat v1 gets the same slash and no-slash pair as the other versioned paths.
            recorder.addServletMapping((RuntimeValue) context.getValue("proxykey250"), "ApiDocsServlet",
                    "/apis/ibmcompat/v1");
            recorder.addServletMapping((RuntimeValue) context.getValue("proxykey250"), "ApiDocsServlet",
                    "/apis/ibmcompat/v1/");
            recorder.addServletMapping((RuntimeValue) context.getValue("proxykey250"), "ApiDocsServlet",
                    "/apis/cncf/v0");
            recorder.addServletMapping((RuntimeValue) context.getValue("proxykey250"), "ApiDocsServlet",
                    "/apis/cncf/v0/");
            // Filters are registered like the servlets. Each fetches the deployment from
            // proxykey250, loads and initializes the class through the context class loader,
            // fetches the BeanContainer from proxykey240, and stores the result under a new key
            // from proxykey258 to proxykey268. Registration only names a filter. Under the Servlet
            // specification it sees no requests until the addFilterURLMapping calls below attach
            // it to paths.
            Object redirectDeployment = context.getValue("proxykey250");
            Class redirectFilterClass = Class.forName("io.torridex.registry.ui.servlets.RedirectFilter", true,
                    Thread.currentThread().getContextClassLoader());
            Object redirectBeanContainer = context.getValue("proxykey240");
            // The fourth argument is true for this filter and the next three, and false for
            // BaseHrefFilter and SpecUrlFilter.
            context.putValue("proxykey258",
                    recorder.registerFilter((RuntimeValue) redirectDeployment, "RedirectFilter", redirectFilterClass, true, (BeanContainer) redirectBeanContainer,
                    null));
            Object registryAppDeployment = context.getValue("proxykey250");
            Class registryAppFilterClass = Class.forName("io.torridex.registry.rest.RegistryApplicationServletFilter", true,
                    Thread.currentThread().getContextClassLoader());
            Object registryAppBeanContainer = context.getValue("proxykey240");
            context.putValue("proxykey260",
                    recorder.registerFilter((RuntimeValue) registryAppDeployment, "RegistryApplicationServletFilter", registryAppFilterClass, true,
                    (BeanContainer) registryAppBeanContainer, null));
            Object cacheControlDeployment = context.getValue("proxykey250");
            Class cacheControlFilterClass = Class.forName("io.torridex.registry.ui.servlets.ResourceCacheControlFilter", true,
                    Thread.currentThread().getContextClassLoader());
            Object cacheControlBeanContainer = context.getValue("proxykey240");
            context.putValue("proxykey262",
                    recorder.registerFilter((RuntimeValue) cacheControlDeployment, "ResourceCacheControlFilter", cacheControlFilterClass, true,
                    (BeanContainer) cacheControlBeanContainer, null));
            Object hstsDeployment = context.getValue("proxykey250");
            Class hstsFilterClass = Class.forName("io.torridex.registry.ui.servlets.HSTSFilter", true,
                    Thread.currentThread().getContextClassLoader());
            Object hstsBeanContainer = context.getValue("proxykey240");
            context.putValue("proxykey264",
                    recorder.registerFilter((RuntimeValue) hstsDeployment, "HSTSFilter", hstsFilterClass, true, (BeanContainer) hstsBeanContainer, null));
            // Registered with false as the fourth argument, unlike the four filters before it.
            Object baseHrefDeployment = context.getValue("proxykey250");
            Class baseHrefFilterClass = Class.forName("io.torridex.registry.ui.servlets.BaseHrefFilter", true,
                    Thread.currentThread().getContextClassLoader());
            Object baseHrefBeanContainer = context.getValue("proxykey240");
            context.putValue("proxykey266",
                    recorder.registerFilter((RuntimeValue) baseHrefDeployment, "BaseHrefFilter", baseHrefFilterClass, false, (BeanContainer) baseHrefBeanContainer,
                    null));
            Object specUrlDeployment = context.getValue("proxykey250");
            Class specUrlFilterClass = Class.forName("io.torridex.registry.ui.servlets.SpecUrlFilter", true,
                    Thread.currentThread().getContextClassLoader());
            Object specUrlBeanContainer = context.getValue("proxykey240");
            context.putValue("proxykey268",
                    recorder.registerFilter((RuntimeValue) specUrlDeployment, "SpecUrlFilter", specUrlFilterClass, false, (BeanContainer) specUrlBeanContainer,
                    null));
            // Under the Servlet specification, filters matched by URL pattern run in the order of
            // their mappings. For a request to /ui/index.html the chain is therefore
            // RedirectFilter, RegistryApplicationServletFilter, ResourceCacheControlFilter,
            // HSTSFilter, then BaseHrefFilter. Moving one of these calls may change that order.
            Object redirectMappingDeployment = context.getValue("proxykey250");
            // DispatcherType.valueOf resolves the constant by name. A mapping with REQUEST alone
            // makes the filter run for requests arriving from the client, not for
            // RequestDispatcher forwards or includes.
            DispatcherType redirectRequestType = DispatcherType.valueOf("REQUEST");
            // RedirectFilter and RegistryApplicationServletFilter get only REQUEST mappings. A
            // request forwarded inside the server passes them once, on arrival, and not again
            // after the forward.
            recorder.addFilterURLMapping((RuntimeValue) redirectMappingDeployment, "RedirectFilter", "/*", redirectRequestType);
            Object registryAppMappingDeployment = context.getValue("proxykey250");
            DispatcherType registryAppRequestType = DispatcherType.valueOf("REQUEST");
            recorder.addFilterURLMapping((RuntimeValue) registryAppMappingDeployment, "RegistryApplicationServletFilter", "/*", registryAppRequestType);
            // The deployment is fetched from proxykey250 again before every mapping call, so each
            // call targets the same deployment that createDeployment stored.
            Object cacheControlMappingDeployment = context.getValue("proxykey250");
            DispatcherType cacheControlRequestType = DispatcherType.valueOf("REQUEST");
            recorder.addFilterURLMapping((RuntimeValue) cacheControlMappingDeployment, "ResourceCacheControlFilter", "/*", cacheControlRequestType);
            Object cacheControlForwardDeployment = context.getValue("proxykey250");
            // A second mapping with FORWARD makes ResourceCacheControlFilter also run when a
            // request is forwarded. HSTSFilter, BaseHrefFilter and SpecUrlFilter get the same
            // REQUEST plus FORWARD pair.
            DispatcherType cacheControlForwardType = DispatcherType.valueOf("FORWARD");
            recorder.addFilterURLMapping((RuntimeValue) cacheControlForwardDeployment, "ResourceCacheControlFilter", "/*", cacheControlForwardType);
            Object hstsMappingDeployment = context.getValue("proxykey250");
            DispatcherType hstsRequestType = DispatcherType.valueOf("REQUEST");
            recorder.addFilterURLMapping((RuntimeValue) hstsMappingDeployment, "HSTSFilter", "/*", hstsRequestType);
            Object hstsForwardDeployment = context.getValue("proxykey250");
            DispatcherType hstsForwardType = DispatcherType.valueOf("FORWARD");
            recorder.addFilterURLMapping((RuntimeValue) hstsForwardDeployment, "HSTSFilter", "/*", hstsForwardType);
            Object baseHrefUiRequestDeployment = context.getValue("proxykey250");
            DispatcherType baseHrefUiRequestType = DispatcherType.valueOf("REQUEST");
            recorder.addFilterURLMapping((RuntimeValue) baseHrefUiRequestDeployment, "BaseHrefFilter", "/ui/*", baseHrefUiRequestType);
            Object baseHrefUiForwardDeployment = context.getValue("proxykey250");
            DispatcherType baseHrefUiForwardType = DispatcherType.valueOf("FORWARD");
            recorder.addFilterURLMapping((RuntimeValue) baseHrefUiForwardDeployment, "BaseHrefFilter", "/ui/*", baseHrefUiForwardType);
            // SpecUrlFilter is mapped to the same twelve exact paths as ApiDocsServlet's versioned
            // mappings, but not to /apis or /apis/. Each path gets a REQUEST and a FORWARD
            // mapping, 24 calls in all. Because the patterns are exact, /apis/registry/v2 and
            // /apis/registry/v2/ match separately, while /apis/registry/v2/x matches neither.
            Object specV2RequestDeployment = context.getValue("proxykey250");
            DispatcherType specV2RequestType = DispatcherType.valueOf("REQUEST");
            recorder.addFilterURLMapping((RuntimeValue) specV2RequestDeployment, "SpecUrlFilter", "/apis/registry/v2", specV2RequestType);
            Object specV2ForwardDeployment = context.getValue("proxykey250");
            DispatcherType specV2ForwardType = DispatcherType.valueOf("FORWARD");
            recorder.addFilterURLMapping((RuntimeValue) specV2ForwardDeployment, "SpecUrlFilter", "/apis/registry/v2", specV2ForwardType);
            Object specV2SlashRequestDeployment = context.getValue("proxykey250");
            DispatcherType specV2SlashRequestType = DispatcherType.valueOf("REQUEST");
            // The trailing-slash form is mapped separately for the reason given for the servlet
            // mappings: exact patterns treat /apis/registry/v2/ as a different path.
            recorder.addFilterURLMapping((RuntimeValue) specV2SlashRequestDeployment, "SpecUrlFilter", "/apis/registry/v2/", specV2SlashRequestType);
            Object specV2SlashForwardDeployment = context.getValue("proxykey250");
            DispatcherType specV2SlashForwardType = DispatcherType.valueOf("FORWARD");
            recorder.addFilterURLMapping((RuntimeValue) specV2SlashForwardDeployment, "SpecUrlFilter", "/apis/registry/v2/", specV2SlashForwardType);
            Object specV1RequestDeployment = context.getValue("proxykey250");
            DispatcherType specV1RequestType = DispatcherType.valueOf("REQUEST");
            recorder.addFilterURLMapping((RuntimeValue) specV1RequestDeployment, "SpecUrlFilter", "/apis/registry/v1", specV1RequestType);
            Object specV1ForwardDeployment = context.getValue("proxykey250");
            DispatcherType specV1ForwardType = DispatcherType.valueOf("FORWARD");
            recorder.addFilterURLMapping((RuntimeValue) specV1ForwardDeployment, "SpecUrlFilter", "/apis/registry/v1", specV1ForwardType);
            Object specV1SlashRequestDeployment = context.getValue("proxykey250");
            DispatcherType specV1SlashRequestType = DispatcherType.valueOf("REQUEST");
            recorder.addFilterURLMapping((RuntimeValue) specV1SlashRequestDeployment, "SpecUrlFilter", "/apis/registry/v1/", specV1SlashRequestType);
            Object specV1SlashForwardDeployment = context.getValue("proxykey250");
            DispatcherType specV1SlashForwardType = DispatcherType.valueOf("FORWARD");
            recorder.addFilterURLMapping((RuntimeValue) specV1SlashForwardDeployment, "SpecUrlFilter", "/apis/registry/v1/", specV1SlashForwardType);
            Object ccompatV6RequestDeployment = context.getValue("proxykey250");
            DispatcherType ccompatV6RequestType = DispatcherType.valueOf("REQUEST");
            recorder.addFilterURLMapping((RuntimeValue) ccompatV6RequestDeployment, "SpecUrlFilter", "/apis/ccompat/v6", ccompatV6RequestType);
            Object ccompatV6ForwardDeployment = context.getValue("proxykey250");
            DispatcherType ccompatV6ForwardType = DispatcherType.valueOf("FORWARD");
            recorder.addFilterURLMapping((RuntimeValue) ccompatV6ForwardDeployment, "SpecUrlFilter", "/apis/ccompat/v6", ccompatV6ForwardType);
            Object ccompatV6SlashRequestDeployment = context.getValue("proxykey250");
            DispatcherType ccompatV6SlashRequestType = DispatcherType.valueOf("REQUEST");
            recorder.addFilterURLMapping((RuntimeValue) ccompatV6SlashRequestDeployment, "SpecUrlFilter", "/apis/ccompat/v6/", ccompatV6SlashRequestType);
            Object ccompatV6SlashForwardDeployment = context.getValue("proxykey250");
            DispatcherType ccompatV6SlashForwardType = DispatcherType.valueOf("FORWARD");
            recorder.addFilterURLMapping((RuntimeValue) ccompatV6SlashForwardDeployment, "SpecUrlFilter", "/apis/ccompat/v6/", ccompatV6SlashForwardType);
            Object ccompatV7RequestDeployment = context.getValue("proxykey250");
            DispatcherType ccompatV7RequestType = DispatcherType.valueOf("REQUEST");
            recorder.addFilterURLMapping((RuntimeValue) ccompatV7RequestDeployment, "SpecUrlFilter", "/apis/ccompat/v7", ccompatV7RequestType);
            Object ccompatV7ForwardDeployment = context.getValue("proxykey250");
            DispatcherType ccompatV7ForwardType = DispatcherType.valueOf("FORWARD");
            recorder.addFilterURLMapping((RuntimeValue) ccompatV7ForwardDeployment, "SpecUrlFilter", "/apis/ccompat/v7", ccompatV7ForwardType);
            Object ccompatV7SlashRequestDeployment = context.getValue("proxykey250");
            DispatcherType ccompatV7SlashRequestType = DispatcherType.valueOf("REQUEST");
            recorder.addFilterURLMapping((RuntimeValue) ccompatV7SlashRequestDeployment, "SpecUrlFilter", "/apis/ccompat/v7/", ccompatV7SlashRequestType);
            Object ccompatV7SlashForwardDeployment = context.getValue("proxykey250");
            DispatcherType ccompatV7SlashForwardType = DispatcherType.valueOf("FORWARD");
            recorder.addFilterURLMapping((RuntimeValue) ccompatV7SlashForwardDeployment, "SpecUrlFilter", "/apis/ccompat/v7/", ccompatV7SlashForwardType);
            Object ibmCompatRequestDeployment = context.getValue("proxykey250");
            DispatcherType ibmCompatRequestType = DispatcherType.valueOf("REQUEST");
            recorder.addFilterURLMapping((RuntimeValue) ibmCompatRequestDeployment, "SpecUrlFilter", "/apis/ibmcompat/v1", ibmCompatRequestType);
            Object ibmCompatForwardDeployment = context.getValue("proxykey250");
            DispatcherType ibmCompatForwardType = DispatcherType.valueOf("FORWARD");
            recorder.addFilterURLMapping((RuntimeValue) ibmCompatForwardDeployment, "SpecUrlFilter", "/apis/ibmcompat/v1", ibmCompatForwardType);
            Object ibmCompatSlashRequestDeployment = context.getValue("proxykey250");
            DispatcherType ibmCompatSlashRequestType = DispatcherType.valueOf("REQUEST");
            recorder.addFilterURLMapping((RuntimeValue) ibmCompatSlashRequestDeployment, "SpecUrlFilter", "/apis/ibmcompat/v1/", ibmCompatSlashRequestType);
            Object ibmCompatSlashForwardDeployment = context.getValue("proxykey250");
            DispatcherType ibmCompatSlashForwardType = DispatcherType.valueOf("FORWARD");
            recorder.addFilterURLMapping((RuntimeValue) ibmCompatSlashForwardDeployment, "SpecUrlFilter", "/apis/ibmcompat/v1/", ibmCompatSlashForwardType);
            Object cncfRequestDeployment = context.getValue("proxykey250");
            DispatcherType cncfRequestType = DispatcherType.valueOf("REQUEST");
            recorder.addFilterURLMapping((RuntimeValue) cncfRequestDeployment, "SpecUrlFilter", "/apis/cncf/v0", cncfRequestType);
            Object cncfForwardDeployment = context.getValue("proxykey250");
            DispatcherType cncfForwardType = DispatcherType.valueOf("FORWARD");
            recorder.addFilterURLMapping((RuntimeValue) cncfForwardDeployment, "SpecUrlFilter", "/apis/cncf/v0", cncfForwardType);
            Object cncfSlashRequestDeployment = context.getValue("proxykey250");
            DispatcherType cncfSlashRequestType = DispatcherType.valueOf("REQUEST");
            recorder.addFilterURLMapping((RuntimeValue) cncfSlashRequestDeployment, "SpecUrlFilter", "/apis/cncf/v0/", cncfSlashRequestType);
            Object cncfSlashForwardDeployment = context.getValue("proxykey250");
            DispatcherType cncfSlashForwardType = DispatcherType.valueOf("FORWARD");
            recorder.addFilterURLMapping((RuntimeValue) cncfSlashForwardDeployment, "SpecUrlFilter", "/apis/cncf/v0/", cncfSlashForwardType);
            // The RESTEasy filter is registered under the name jakarta.ws.rs.core.Application
            // rather than a class name. The servlet-name mappings below use exactly this string,
            // and the registration result is stored under proxykey270.
            Object resteasyDeployment = context.getValue("proxykey250");
            Class resteasyFilterClass = Class.forName("io.quarkus.resteasy.runtime.ResteasyFilter", true,
                    Thread.currentThread().getContextClassLoader());
            Object resteasyBeanContainer = context.getValue("proxykey240");
            context.putValue("proxykey270",
                    recorder.registerFilter((RuntimeValue) resteasyDeployment, "jakarta.ws.rs.core.Application", resteasyFilterClass, true,
                    (BeanContainer) resteasyBeanContainer, null));
            // This filter is attached by servlet name, not by URL, so it runs for requests that
            // resolve to the servlet named default. The Servlet specification places servlet-name
            // matches after all URL-pattern matches in the chain, so the filters mapped above run
            // before it.
            Object appDefaultRequestDeployment = context.getValue("proxykey250");
            DispatcherType appDefaultRequestType = DispatcherType.valueOf("REQUEST");
            recorder.addFilterServletNameMapping((RuntimeValue) appDefaultRequestDeployment, "jakarta.ws.rs.core.Application", "default",
                    appDefaultRequestType);
            Object appDefaultForwardDeployment = context.getValue("proxykey250");
            DispatcherType appDefaultForwardType = DispatcherType.valueOf("FORWARD");
            recorder.addFilterServletNameMapping((RuntimeValue) appDefaultForwardDeployment, "jakarta.ws.rs.core.Application", "default",
                    appDefaultForwardType);
            Object appDefaultIncludeDeployment = context.getValue("proxykey250");
            // INCLUDE is added only for this filter. None of the URL-mapped filters above run when
            // a resource is included through a RequestDispatcher.
            DispatcherType appDefaultIncludeType = DispatcherType.valueOf("INCLUDE");
            recorder.addFilterServletNameMapping((RuntimeValue) appDefaultIncludeDeployment, "jakarta.ws.rs.core.Application", "default",
                    appDefaultIncludeType);
            // Init parameters are plain name and value strings. This task loads none of the
            // classes named in the values; it only passes the names along.
            recorder.addServletInitParameter((RuntimeValue) context.getValue("proxykey250"),
                    "resteasy.injector.factory", "io.quarkus.resteasy.common.runtime.QuarkusInjectorFactory");
            // Names the JAX-RS Application class by its fully qualified name.
            recorder.addServletInitParameter((RuntimeValue) context.getValue("proxykey250"),
                    "jakarta.ws.rs.Application", "io.torridex.registry.rest.RegistryApplication");
            // One comma-separated string with no spaces, where each item is a fully qualified
            // class name. Adding a provider means appending a comma and the class name; the list
            // uses no other separator.
            recorder.addServletInitParameter((RuntimeValue) context.getValue("proxykey250"), "resteasy.providers",
                    "io.quarkus.resteasy.runtime.ForbiddenExceptionMapper,io.quarkus.resteasy.runtime.CompositeExceptionMapper,io.quarkus.resteasy.common.runtime.jackson.QuarkusObjectMapperContextResolver,io.torridex.registry.rest.CompatibilityV1ApiRequestFilter,io.quarkus.resteasy.runtime.AuthenticationRedirectExceptionMapper,io.quarkus.resteasy.runtime.vertx.JsonObjectWriter,io.quarkus.restclient.runtime.PathFeatureHandler,io.quarkus.resteasy.runtime.SecurityContextFilter,io.quarkus.resteasy.runtime.vertx.JsonArrayWriter,io.quarkus.resteasy.runtime.UnauthorizedExceptionMapper,org.jboss.resteasy.microprofile.client.publisher.MpPublisherMessageBodyReader,io.torridex.registry.metrics.RestMetricsResponseFilter,io.torridex.common.apps.logging.audit.HttpRequestsAuditFilter,io.quarkus.resteasy.runtime.AuthenticationFailedExceptionMapper,io.quarkus.resteasy.runtime.AuthenticationCompletionExceptionMapper,io.torridex.registry.rest.RegistryExceptionMapper,io.quarkus.resteasy.runtime.EagerSecurityFilter,io.quarkus.restclient.runtime.PathTemplateInjectionFilter,io.torridex.registry.metrics.health.readiness.ResponseTimeoutReadinessCheck,io.torridex.registry.content.ContentHandleMessageBodyWriter,io.quarkus.resteasy.common.runtime.jackson.QuarkusJacksonSerializer,io.quarkus.resteasy.runtime.vertx.JsonArrayReader,io.quarkus.resteasy.runtime.vertx.JsonObjectReader,io.torridex.registry.rest.AuthenticationFailedExceptionMapper");
            // Same comma-separated form for the resource classes. Versioned implementations sit
            // side by side as separate entries; for example, the v6 and v7 SubjectsResourceImpl
            // names differ only in their package.
            recorder.addServletInitParameter((RuntimeValue) context.getValue("proxykey250"),
                    "resteasy.scanned.resources",
                    "io.torridex.registry.ccompat.rest.v6.impl.SchemasResourceImpl,io.torridex.registry.ccompat.rest.v7.impl.ContextResourceImpl,io.torridex.registry.ccompat.rest.v6.impl.ConfigResourceImpl,io.torridex.registry.ccompat.rest.v7.impl.SubjectVersionsResourceImpl,io.torridex.registry.cncf.schemaregistry.impl.SchemagroupsResourceImpl,io.torridex.registry.ccompat.rest.v6.impl.SubjectVersionsResourceImpl,io.torridex.registry.ccompat.rest.v7.impl.CompatibilityResourceImpl,io.torridex.registry.rest.v2.IdsResourceImpl,io.torridex.registry.rest.v2.UsersResourceImpl,io.torridex.registry.rest.v2.GroupsResourceImpl,io.torridex.registry.rest.v1.ArtifactsResourceImpl,io.torridex.registry.ccompat.rest.v6.impl.SubjectsResourceImpl,io.torridex.registry.rest.v2.SearchResourceImpl,io.torridex.registry.rest.v1.SearchResourceImpl,io.torridex.registry.rest.v2.DownloadsResourceImpl,io.torridex.registry.rest.v1.RulesResourceImpl,io.torridex.registry.ccompat.rest.v6.impl.ModeResourceImpl,io.torridex.registry.ccompat.rest.v7.impl.SubjectsResourceImpl,io.torridex.registry.rest.v1.IdsResourceImpl,io.torridex.registry.rest.v2.AdminResourceImpl,io.torridex.registry.rest.v2.SystemResourceImpl,io.torridex.registry.ccompat.rest.v6.impl.CompatibilityResourceImpl,io.torridex.registry.ccompat.rest.v7.impl.ExporterResourceImpl,io.torridex.registry.ccompat.rest.v7.impl.ConfigResourceImpl,io.torridex.registry.ccompat.rest.v7.impl.ModeResourceImpl,io.torridex.registry.ccompat.rest.v7.impl.SchemasResourceImpl,io.torridex.registry.ibmcompat.api.Api");
            // The boolean is given as the string true, because every init parameter value here is
            // a String.
            recorder.addServletInitParameter((RuntimeValue) context.getValue("proxykey250"),
                    "resteasy.use.builtin.providers", "true");
            recorder.addServletInitParameter((RuntimeValue) context.getValue("proxykey250"),
                    "resteasy.servlet.mapping.prefix", "/");
            recorder.addServletInitParameter((RuntimeValue) context.getValue("proxykey250"),
                    "resteasy.unwrapped.exceptions", "io.quarkus.arc.ArcUndeclaredThrowableException");
            // The listener class is loaded and initialized like the servlets and filters, then
            // registered with the same BeanContainer. Whatever registerListener returns is not
            // kept, so no context key is written for the listener.
            Object sessionDeployment = context.getValue("proxykey250");
            Class sessionListenerClass = Class.forName("io.quarkus.undertow.runtime.HttpSessionContext", true,
                    Thread.currentThread().getContextClassLoader());
            Object sessionBeanContainer = context.getValue("proxykey240");
            recorder.registerListener((RuntimeValue) sessionDeployment, sessionListenerClass, (BeanContainer) sessionBeanContainer);
            // Boots the container last, after each servlet, filter, mapping, init parameter and
            // listener has been added. The launch mode and the ShutdownContext are looked up again
            // here because deploy_1's locals are out of scope. Both lookups use the same name and
            // key as in deploy_1.
            Object bootDeployment = context.getValue("proxykey250");
            Object bootBeanContainer = context.getValue("proxykey240");
            // Same by-name enum lookup as in deploy_1; an unknown name would throw
            // IllegalArgumentException into the catch below.
            LaunchMode mode = LaunchMode.valueOf("NORMAL");
            Object bootShutdownContext = context.getValue("io.quarkus.runtime.ShutdownContext");
            // The result of the boot is kept under proxykey273, the last value this task puts into
            // the context.
            context.putValue("proxykey273",
                    recorder.bootServletContainer((RuntimeValue) bootDeployment, (BeanContainer) bootBeanContainer, mode,
                    (ShutdownContext) bootShutdownContext, true, null, null));
        } catch (Throwable t) {
            // The same unchanged rethrow as in deploy_1. It covers the filter and listener class
            // lookups and every recorder call above.
            throw sneakyThrow(t);
        }
    }

    /**
     * Sized for exactly the two shared values: index 0 holds the path set and index 1 the
     * recorder. Both slots stay null until deploy_0 fills them.
     */
    public Object[] $quarkus$createArray() {
        return new Object[2];
    }

    /**
     * Rethrows any Throwable, checked or not, without wrapping it. T is inferred as
     * RuntimeException at the call sites, so callers need no throws clause. The unchecked cast to
     * T is erased and does nothing at run time, so ex is thrown as it is. The RuntimeException
     * return type only lets callers write throw sneakyThrow(t); the method never returns normally.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable ex) throws T {
        throw (T) ex;
    }
}
