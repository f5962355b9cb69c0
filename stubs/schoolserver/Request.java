// Stands in for the school's global and school servers: one request to the stand-in, with its query,
// form-urlencoded and multipart (text parts; file parts by file name) parameters in one map.
package schoolserver;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

public class Request {

    public final String method;
    public final String path;
    public final Map<String, String> params = new LinkedHashMap<>();
    /** What the request uploads, by the file name it gives: each file part, and a "filename" with its content in base64 as "attach_data". */
    final Map<String, byte[]> files = new LinkedHashMap<>();

    Request(String method, String path) {
        this.method = method;
        this.path = path;
    }

    /** The parameter's value, "" when absent. */
    public String get(String name) {
        String v = params.get(name);
        return v == null ? "" : v;
    }

    static Request read(HttpExchange ex) throws IOException {
        Request r = new Request(ex.getRequestMethod().toUpperCase(), ex.getRequestURI().getRawPath().trim());
        r.form(ex.getRequestURI().getRawQuery());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        byte[] body = SchoolServer.readAll(ex.getRequestBody());
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            r.form(new String(body, StandardCharsets.UTF_8));
        } else if (type != null && type.startsWith("multipart/")) {
            r.multipart(body, type.replaceFirst(".*boundary=\"?([^\";]+)\"?.*", "$1"));
        }
        if (!r.get("filename").isEmpty() && !r.files.containsKey(r.get("attach_data"))) {
            try {
                if (!r.get("attach_data").isEmpty()) r.files.put(r.get("filename"), java.util.Base64.getDecoder().decode(r.get("attach_data").replaceAll("\\s", "")));
            } catch (IllegalArgumentException notBase64) {
                // a name, not the content
            }
        }
        return r;
    }

    private void form(String encoded) throws UnsupportedEncodingException {
        if (encoded == null || encoded.isEmpty()) return;
        for (String pair : encoded.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            params.put(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    /** Text parts give their value; a file part gives its file name. */
    private void multipart(byte[] body, String boundary) {
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0) continue;
            String headers = part.substring(0, head);
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            if (!name.find()) continue;
            java.util.regex.Matcher file = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
            String value = part.substring(head + 4).replaceFirst("\r\n$", "");
            boolean isFile = file.find();
            if (isFile) files.put(file.group(1), value.getBytes(StandardCharsets.ISO_8859_1));
            params.put(name.group(1), isFile ? file.group(1)
                    : new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
        }
    }
}
