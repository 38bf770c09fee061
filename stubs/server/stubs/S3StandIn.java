/*
 * STAND-IN for Amazon S3 and for the EC2 instance-metadata service that hands out instance-profile credentials.
 * S3 (path style under /s3/<bucket>/<key>): PutObject, GetObject, CopyObject and DeleteObject on files kept in a
 * folder (S3_STANDIN_DIR, default target/s3-standin). Instance metadata (/latest/...): a session token for PUT
 * /latest/api/token, then one role and its temporary credentials, refused without that token. Runs and tests point
 * the AWS SDK here with AWS_ENDPOINT_URL_S3 / aws.endpointUrlS3 = http://127.0.0.1:<port>/s3 and
 * AWS_EC2_METADATA_SERVICE_ENDPOINT / aws.ec2MetadataServiceEndpoint = http://127.0.0.1:<port>.
 */
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.HexFormat;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class S3StandIn {

    public static final Path DIR = Paths.get(System.getenv().getOrDefault("S3_STANDIN_DIR", "target/s3-standin"))
            .toAbsolutePath().normalize();
    static final String ROLE = "cinnamon-stand-in-role";
    private static final Set<String> TOKENS = ConcurrentHashMap.newKeySet();

    private S3StandIn() {
    }

    static void register(HttpServer server) {
        server.createContext("/s3/", S3StandIn::s3);
        server.createContext("/latest/", S3StandIn::metadata);
    }

    /** The file that holds an object, or null for a key that leaves the folder. */
    public static Path object(String bucket, String key) {
        Path file = DIR.resolve(bucket).resolve(key).normalize();
        // A key is turned into a file path, so a/../b names the same object as b and a key that
        // climbs out of the bucket gets 400, whereas S3 keeps each key as its own literal name.
        return file.startsWith(DIR.resolve(bucket)) && !file.equals(DIR.resolve(bucket)) ? file : null;
    }

    /**
     * No request signature is checked and any bucket name is accepted, its folder made on first
     * write, unlike S3, which rejects a bad signature or an unknown bucket.
     */
    private static void s3(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring("/s3/".length());
        int slash = path.indexOf('/');
        Path file = slash > 0 ? object(path.substring(0, slash), path.substring(slash + 1)) : null;
        String method = ex.getRequestMethod();
        if (file == null) {
            error(ex, 400, "InvalidRequest", path);
        } else if ("GET".equals(method)) {
            if (!Files.isRegularFile(file)) {
                error(ex, 404, "NoSuchKey", path);
                return;
            }
            byte[] data = Files.readAllBytes(file);
            ex.getResponseHeaders().set("ETag", etag(data));
            StandInServer.reply(ex, 200, "application/octet-stream", data);
        } else if ("PUT".equals(method) && ex.getRequestHeaders().containsKey("x-amz-copy-source")) {
            String source = URLDecoder.decode(ex.getRequestHeaders().getFirst("x-amz-copy-source"), StandardCharsets.UTF_8)
                    .replaceFirst("^/", "").replaceFirst("\\?.*$", "");
            int cut = source.indexOf('/');
            Path from = cut > 0 ? object(source.substring(0, cut), source.substring(cut + 1)) : null;
            if (from == null || !Files.isRegularFile(from)) {
                error(ex, 404, "NoSuchKey", source);
                return;
            }
            Files.createDirectories(file.getParent());
            Files.copy(from, file, StandardCopyOption.REPLACE_EXISTING);
            StandInServer.reply(ex, 200, "application/xml", ("<CopyObjectResult><ETag>" + etag(Files.readAllBytes(file))
                    + "</ETag><LastModified>" + Instant.now() + "</LastModified></CopyObjectResult>")
                    .getBytes(StandardCharsets.UTF_8));
        } else if ("PUT".equals(method)) {
            byte[] data = ex.getRequestBody().readAllBytes();
            String sha = ex.getRequestHeaders().getFirst("x-amz-content-sha256");
            if (sha != null && sha.startsWith("STREAMING-")) {
                data = unchunk(data);
            }
            Files.createDirectories(file.getParent());
            Files.write(file, data);
            ex.getResponseHeaders().set("ETag", etag(data));
            StandInServer.reply(ex, 200, "application/xml", new byte[0]);
        } else if ("DELETE".equals(method)) {
            Files.deleteIfExists(file);
            StandInServer.reply(ex, 204, "application/xml", new byte[0]);
        } else {
            // HEAD lands here with 405, where S3 answers HeadObject with the object's metadata.
            error(ex, 405, "MethodNotAllowed", method);
        }
    }

    /** Body of an aws-chunked upload: chunks of "<hex size>;chunk-signature=...\r\n<data>\r\n", ended by size 0. */
    static byte[] unchunk(byte[] body) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int pos = 0;
        while (pos < body.length) {
            int eol = pos;
            while (eol + 1 < body.length && !(body[eol] == '\r' && body[eol + 1] == '\n')) {
                eol++;
            }
            String head = new String(body, pos, eol - pos, StandardCharsets.US_ASCII).split(";")[0].trim();
            int size = head.isEmpty() ? 0 : Integer.parseInt(head, 16);
            if (size == 0) {
                break;
            }
            out.write(body, eol + 2, size);
            pos = eol + 2 + size + 2;
        }
        return out.toByteArray();
    }

    private static void metadata(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        if ("PUT".equals(ex.getRequestMethod()) && path.equals("/latest/api/token")) {
            String token = UUID.randomUUID().toString();
            // Tokens never expire here and the requested TTL is only echoed back, while the real
            // metadata service drops a token after its TTL.
            TOKENS.add(token);
            ex.getResponseHeaders().set("x-aws-ec2-metadata-token-ttl-seconds",
                    ex.getRequestHeaders().getFirst("x-aws-ec2-metadata-token-ttl-seconds"));
            StandInServer.reply(ex, 200, "text/plain", token.getBytes(StandardCharsets.UTF_8));
            return;
        }
        if (!TOKENS.contains(String.valueOf(ex.getRequestHeaders().getFirst("x-aws-ec2-metadata-token")))) {
            StandInServer.reply(ex, 401, "text/plain", new byte[0]);
            return;
        }
        String base = "/latest/meta-data/iam/security-credentials/";
        if (path.equals(base)) {
            StandInServer.reply(ex, 200, "text/plain", ROLE.getBytes(StandardCharsets.UTF_8));
        } else if (path.equals(base + ROLE)) {
            // Each fetch makes new random credentials, unlike the metadata service, which returns
            // the same ones until they are rotated.
            Instant now = Instant.now().truncatedTo(ChronoUnit.SECONDS);
            String id = UUID.randomUUID().toString().replace("-", "");
            StandInServer.json(ex, "{\"Code\":\"Success\",\"Type\":\"AWS-HMAC\",\"LastUpdated\":\"" + now
                    + "\",\"AccessKeyId\":\"ASIA" + id.substring(0, 16).toUpperCase() + "\",\"SecretAccessKey\":\""
                    + id + "\",\"Token\":\"" + id + id + "\",\"Expiration\":\"" + now.plus(6, ChronoUnit.HOURS) + "\"}");
        } else {
            StandInServer.reply(ex, 404, "text/plain", new byte[0]);
        }
    }

    private static void error(HttpExchange ex, int status, String code, String resource) throws IOException {
        StandInServer.reply(ex, status, "application/xml", ("<Error><Code>" + code + "</Code><Message>" + code
                + "</Message><Resource>" + resource + "</Resource></Error>").getBytes(StandardCharsets.UTF_8));
    }

    private static String etag(byte[] data) {
        try {
            return "\"" + HexFormat.of().formatHex(MessageDigest.getInstance("MD5").digest(data)) + "\"";
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
