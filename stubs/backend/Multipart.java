/*
 * Part of the backend stand-in (see BackendServer): reads a multipart/form-data body. Text parts
 * become body fields (a part named "payload" holding a JSON object is merged in field by field);
 * parts with a filename become uploads.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Splits a multipart/form-data body at the boundary named in the Content-Type and hands each part
 * to the request; unlike the multipart format, which counts a delimiter only at the start of a
 * line and allows spaces after it, this matches the delimiter bytes anywhere and always skips
 * exactly two bytes after each one.
 */
final class Multipart {

    private static final Pattern BOUNDARY = Pattern.compile("boundary=\"?([^\";]+)\"?");
    private static final Pattern NAME = Pattern.compile("\\bname=\"([^\"]*)\"");
    private static final Pattern FILENAME = Pattern.compile("filename=\"([^\"]*)\"");

    private Multipart() {
    }

    static void parse(byte[] data, String contentType, BackendServer.Req r) {
        Matcher m = BOUNDARY.matcher(contentType);
        if (!m.find()) throw new BackendServer.ApiError(400, "Multipart body without boundary");
        byte[] delimiter = ("--" + m.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(data, delimiter, 0);
        while (at >= 0) {
            int start = at + delimiter.length;
            if (start + 1 < data.length && data[start] == '-' && data[start + 1] == '-') break;
            start += 2; // CRLF after the delimiter
            int next = indexOf(data, delimiter, start);
            if (next < 0) break;
            int headersEnd = indexOf(data, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headersEnd < 0 || headersEnd > next) break;
            String headers = new String(data, start, headersEnd - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(data, headersEnd + 4, Math.max(headersEnd + 4, next - 2));
            part(headers, content, r);
            at = next;
        }
    }

    private static void part(String headers, byte[] content, BackendServer.Req r) {
        Matcher name = NAME.matcher(headers);
        if (!name.find()) return;
        Matcher file = FILENAME.matcher(headers);
        String type = "application/octet-stream";
        for (String line : headers.split("\r\n")) {
            if (line.toLowerCase().startsWith("content-type:")) type = line.substring(13).trim();
        }
        if (file.find()) {
            r.files.put(name.group(1), new BackendServer.Upload(file.group(1), type, content));
            return;
        }
        String text = new String(content, StandardCharsets.UTF_8);
        if (name.group(1).equals("payload") && text.trim().startsWith("{")) {
            for (Map.Entry<String, JsonElement> e : JsonParser.parseString(text).getAsJsonObject().entrySet()) {
                r.body.add(e.getKey(), e.getValue());
            }
        } else {
            r.body.addProperty(name.group(1), text);
        }
    }

    private static int indexOf(byte[] data, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (data[i + j] != needle[j]) continue outer;
            }
            return i;
        }
        return -1;
    }
}
