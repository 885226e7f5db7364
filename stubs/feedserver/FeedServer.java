// Stand-in for the feeds' web server: serves the files of one folder (the sample feeds and images
// beside this file) over HTTP on this machine's loopback address. Run alone with
// java stubs/feedserver/FeedServer.java [folder] [port].
package feedserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;

public final class FeedServer {

	/** The port that the app's feed_url settings name. */
	public static final int PORT = 8940;

	private FeedServer() {
	}

	/**
	 * Serves GET /NAME from folder/NAME; anything else is 404.
	 */
	public static HttpServer start(final File folder, int port) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/", (HttpExchange exchange) -> {
			File file = new File(folder, exchange.getRequestURI().getPath());
			byte[] body = file.isFile() && file.getCanonicalPath().startsWith(folder.getCanonicalPath())
					? Files.readAllBytes(file.toPath()) : null;
			exchange.sendResponseHeaders(body != null ? 200 : 404, body != null ? body.length : -1);
			if (body != null) {
				try (OutputStream output = exchange.getResponseBody()) {
					output.write(body);
				}
			}
			exchange.close();
		});
		server.start();
		return server;
	}

	public static void main(String[] args) throws IOException {
		File folder = new File(args.length > 0 ? args[0] : "stubs/feedserver");
		start(folder, args.length > 1 ? Integer.parseInt(args[1]) : PORT);
		System.out.println("Serving " + folder + " on http://localhost:" + PORT + "/");
	}
}
