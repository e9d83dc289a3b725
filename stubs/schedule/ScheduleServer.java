/*
 * Stand-in for the cricket schedule web service (CRIC.asmx), which can't be had here. It answers
 * GET /CRIC.asmx/GetSchedule?TROPHY_Id=N with the matches of trophy N and GET
 * /CRIC.asmx/GetTodayMatch with the matches dated today, in the XML that Location_Dataparsing
 * reads. The matches come from a tab-separated data file whose first line names the columns:
 * TROPHY_Id, ScheduleDate (M/d/yyyy h:mm:ss AM/PM) and the elements each Schedule carries.
 * The app reaches it as its HTTP proxy, so request URIs may be absolute.
 *
 * Run: java stubs/schedule/ScheduleServer.java <port> <data file>
 */
package schedule;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class ScheduleServer {

	public static void main(String[] args) throws IOException {
		start(Integer.parseInt(args[0]), Paths.get(args[1]));
		System.out.println("Schedule service stand-in listening on port " + args[0]);
	}

	public static HttpServer start(int port, Path data) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress(port), 0);
		server.createContext("/", exchange -> {
			URI uri = exchange.getRequestURI();
			boolean todayOnly = uri.getPath().equals("/CRIC.asmx/GetTodayMatch");
			if (!todayOnly && !uri.getPath().equals("/CRIC.asmx/GetSchedule")) {
				exchange.sendResponseHeaders(404, -1);
				exchange.close();
				return;
			}
			List<String> lines = Files.readAllLines(data, StandardCharsets.UTF_8);
			List<String> columns = Arrays.asList(lines.get(0).split("\t"));
			int trophy = columns.indexOf("TROPHY_Id"), date = columns.indexOf("ScheduleDate");
			String today = new SimpleDateFormat("M/d/yyyy ").format(new Date());
			String query = "&" + uri.getQuery() + "&";
			StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"
					+ "<ArrayOfSchedule xmlns=\"http://tempuri.org/\">\n");
			for (String line : lines.subList(1, lines.size())) {
				String[] row = line.split("\t", -1);
				if (todayOnly ? row[date].startsWith(today) : query.contains("&TROPHY_Id=" + row[trophy] + "&")) {
					xml.append("  <Schedule>");
					for (int i = 0; i < row.length; i++) {
						if (i != trophy) {
							xml.append("<" + columns.get(i) + ">" + row[i].replace("&", "&amp;").replace("<", "&lt;")
									+ "</" + columns.get(i) + ">");
						}
					}
					xml.append("</Schedule>\n");
				}
			}
			byte[] body = xml.append("</ArrayOfSchedule>\n").toString().getBytes(StandardCharsets.UTF_8);
			exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
			exchange.sendResponseHeaders(200, body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		});
		server.start();
		return server;
	}
}
