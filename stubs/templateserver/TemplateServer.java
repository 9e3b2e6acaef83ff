package templateserver;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.stream.Collectors;

/**
 * Stand-in for the template server, which is not to be had here. It serves the PNG files of a
 * folder: /templates answers a JSON list of their names, /templates/NAME the file, anything else
 * 404. Run: java stubs/templateserver/TemplateServer.java FOLDER PORT
 */
public final class TemplateServer {

  private TemplateServer() {
  }

  public static HttpServer start(File folder, int port) throws IOException {
    HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
    server.createContext("/templates", exchange -> {
      String path = exchange.getRequestURI().getPath();
      String name = path.startsWith("/templates/") ? path.substring(11) : null;
      File file = new File(folder, String.valueOf(name));
      byte[] body = null;
      if (path.equals("/templates")) {
        body = Arrays.stream(folder.list((dir, n) -> n.endsWith(".png"))).sorted()
            .map(n -> '"' + n + '"').collect(Collectors.joining(",", "[", "]"))
            .getBytes(StandardCharsets.UTF_8);
      } else if (name != null && !name.contains("/") && name.endsWith(".png") && file.isFile()) {
        body = Files.readAllBytes(file.toPath());
      }
      exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
      try (OutputStream out = exchange.getResponseBody()) {
        if (body != null) {
          out.write(body);
        }
      }
    });
    server.start();
    return server;
  }

  public static void main(String[] args) throws IOException {
    start(new File(args[0]), Integer.parseInt(args[1]));
    System.out.println("Serving " + args[0] + " at http://localhost:" + args[1] + "/templates");
  }
}
