// Stands for the app's outside hosts api.clinic-app.example (backend REST API), account.clinic-app.example (OpenID sign-in), the payment SDK's and App Center's ingestion hosts: one in-process HTTPS server.
package stub.server;

import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.security.Provider;
import java.security.Security;
import java.security.cert.Certificate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLEngine;
import javax.net.ssl.TrustManagerFactory;

/**
 * {@link #start()} makes a key pair for the app's hosts (keytool, under target/stub-server), writes
 * a trust store and a hosts file beside it, sets {@code javax.net.ssl.trustStore*} and
 * {@code jdk.net.hosts.file} for this JVM, and serves the API and sign-in endpoints on 127.0.0.1:443
 * over in-memory state seeded from {@code stub-server/seed.json}.
 */
public final class StubServer {
    public static final String API_HOST = "api.clinic-app.example";
    public static final String SSO_HOST = "account.clinic-app.example";
    public static final String WEB_HOST = "app.clinic-app.example";
    /** The loopback address it serves on (another one lets two runs on one machine keep apart). */
    static final String ADDRESS = System.getProperty("stub.server.address", "127.0.0.1");

    /** The payment SDK's hosts: its API, its analytics and its fraud-detection data. */
    public static final String STRIPE_HOSTS = "api.stripe.com q.stripe.com m.stripe.com";
    /** App Center's ingestion host: the SDK's analytics events and crash reports. */
    public static final String APP_CENTER_HOST = "in.appcenter.ms";
    public static final String ISSUER = "https://" + SSO_HOST;
    static final String STORE_PASSWORD = "stubserver";
    private static final String ALIAS = "stub-server";

    private static StubServer instance;

    private final int port;
    private final File dir;
    private final StubState state;
    private final OpenIdProvider openId;
    private final Router router;
    private HttpsServer server;
    private ExecutorService executor;
    private SSLContext sslContext;
    private File trustStore;
    private File certificatePem;
    private File hostsFile;

    /** A server on the given port (443 for the app's URLs) keeping its files in dir. */
    public StubServer(int port, File dir) {
        this.port = port;
        this.dir = dir;
        this.state = new StubState();
        this.openId = new OpenIdProvider(state, ISSUER);
        this.router = new Router(openId);
        openId.register(router);
        new ApiEndpoints(state, openId).register(router);
        new MoreEndpoints(state, openId).register(router);
        new StripeEndpoints(state).register(router);
        new AppCenterEndpoints(state).register(router);
        new LinksEndpoints(state).register(router);
        new NhsLinkEndpoints(state).register(router);
    }

    /** Starts the stand-in on 127.0.0.1:443 once per JVM (later calls return the running one). */
    public static synchronized StubServer start() {
        return start(Integer.getInteger("stub.server.port", 443));
    }

    public static synchronized StubServer start(int port) {
        if (instance != null) return instance;
        StubServer s = new StubServer(port, new File(System.getProperty("stub.server.dir", "target/stub-server")));
        try {
            s.startServer();
        } catch (Exception e) {
            s.stopServer();
            throw new IllegalStateException("Stub server could not start: " + e, e);
        }
        instance = s;
        return s;
    }

    /** Stops the running stand-in, if any. */
    public static synchronized void stop() {
        if (instance != null) {
            instance.stopServer();
            instance = null;
        }
    }

    public static synchronized StubServer get() {
        return instance;
    }

    // ---------------------------------------------------------------- accessors for tests

    public StubState state() {
        return state;
    }

    public int port() {
        return port;
    }

    public void setMinimumSupportedVersion(String version) {
        state.setMinimumSupportedVersion(version);
    }

    /** Drops all changes and sessions' data back to the seed (sessions stay signed in). */
    public void resetState() {
        state.reset();
    }

    /** Makes every issued access token expire now, so the app must use its refresh token. */
    public void expireAccessTokens() {
        openId.expireAccessTokens();
    }

    /** Ends every open session at the sign-in provider (the refresh tokens are revoked). */
    public void endAllSessions() {
        openId.endAllSessions();
    }

    public int openSessionCount() {
        return openId.openSessionCount();
    }

    public File trustStoreFile() {
        return trustStore;
    }

    public File certificatePemFile() {
        return certificatePem;
    }

    public File hostsFile() {
        return hostsFile;
    }

    /** A client SSL context that trusts the stand-in's certificate. */
    public SSLContext clientSslContext() throws Exception {
        KeyStore ts = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(trustStore)) {
            ts.load(in, STORE_PASSWORD.toCharArray());
        }
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init(ts);
        SSLContext ctx = SSLContext.getInstance("TLS");
        ctx.init(null, tmf.getTrustManagers(), null);
        return ctx;
    }

    /**
     * The browser's part of sign-in: opens the authorize URL the app built, signs in with the given
     * credentials and returns where the provider redirects (the app's redirect URI with code and
     * state, or a login page status as "status:NNN" when the credentials are refused).
     */
    public String browserSignIn(String authorizeUrl, String username, String password) throws Exception {
        URI uri = URI.create(authorizeUrl);
        Router.Request r = new Router.Request();
        r.method = "GET";
        r.host = uri.getHost();
        r.path = uri.getRawPath();
        r.query = Router.parseForm(uri.getRawQuery());
        if (username != null) r.query.put("username", username);
        if (password != null) r.query.put("password", password);
        Router.Reply reply = router.routeInProcess(r);
        String location = reply.headers.get("Location");
        return location != null ? location : "status:" + reply.status;
    }

    /** {@link #browserSignIn(String, String, String)} with the seeded user's credentials. */
    public String browserSignIn(String authorizeUrl) throws Exception {
        return browserSignIn(authorizeUrl, state.getUsername(), state.getPassword());
    }

    /** The browser's part of sign-out: opens the end-session URL and returns the redirect. */
    public String browserOpen(String url) throws Exception {
        return browserSignIn(url, null, null);
    }

    // ---------------------------------------------------------------- start-up

    private void startServer() throws Exception {
        Files.createDirectories(dir.toPath());
        File keyStore = new File(dir, "server.p12");
        makeKeyPair(keyStore);
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keyStore)) {
            ks.load(in, STORE_PASSWORD.toCharArray());
        }
        Certificate cert = ks.getCertificate(ALIAS);
        writeTrustStore(cert);
        writeHostsFile();
        setSystemProperties();

        KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
        kmf.init(ks, STORE_PASSWORD.toCharArray());
        sslContext = SSLContext.getInstance("TLS", "SunJSSE");
        sslContext.init(kmf.getKeyManagers(), null, null);
        warmUpJdkTls();

        server = HttpsServer.create(new InetSocketAddress(InetAddress.getByName(ADDRESS), port), 50);
        server.setHttpsConfigurator(new HttpsConfigurator(sslContext));
        executor = Executors.newCachedThreadPool(runnable -> {
            Thread t = new Thread(runnable, "stub-server");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", router::dispatch);
        server.start();
        checkHostsTakeEffect();
    }

    /** With JDK 17 the hosts file counts only if jdk.net.hosts.file was set before any name lookup. */
    private void checkHostsTakeEffect() {
        try {
            if (InetAddress.getByName(API_HOST).isLoopbackAddress()) return;
        } catch (IOException ignored) {
        }
        System.err.println("StubServer: " + API_HOST + " does not resolve to 127.0.0.1 in this JVM; name lookups ran before "
                + "start(). Start the JVM with -Djdk.net.hosts.file=" + hostsFile.getAbsolutePath());
    }

    /**
     * The JDK's TLS classes fill their tables (named groups, signature schemes) from the first
     * security provider when first used; with Conscrypt first (Robolectric's default) that fails.
     * They are made ready here with the JDK's own providers first, then the order is restored.
     */
    private void warmUpJdkTls() throws Exception {
        // Conscrypt's XDH key generator refuses the JDK's x25519 parameters: keep to NIST curves.
        if (System.getProperty("jdk.tls.namedGroups") == null) {
            System.setProperty("jdk.tls.namedGroups", "secp256r1,secp384r1,secp521r1,ffdhe2048,ffdhe3072");
        }
        Provider[] providers = Security.getProviders();
        List<Provider> moved = new ArrayList<>();
        for (Provider p : providers) {
            ClassLoader loader = p.getClass().getClassLoader();
            if (loader != null && loader != ClassLoader.getPlatformClassLoader()) moved.add(p);
        }
        for (Provider p : moved) Security.removeProvider(p.getName());
        try {
            SSLEngine engine = sslContext.createSSLEngine();
            engine.setUseClientMode(false);
            engine.beginHandshake();
            SSLContext client = SSLContext.getInstance("TLS", "SunJSSE");
            client.init(null, null, null);
            client.createSSLEngine(API_HOST, port).setUseClientMode(true);
        } finally {
            for (Provider p : moved) {
                int at = 1;
                for (int i = 0; i < providers.length; i++) if (providers[i] == p) at = i + 1;
                Security.insertProviderAt(p, at);
            }
        }
    }

    private void stopServer() {
        if (server != null) server.stop(0);
        if (executor != null) {
            executor.shutdownNow();
            try {
                executor.awaitTermination(2, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        server = null;
        executor = null;
    }

    /** A fresh RSA key pair and self-signed certificate for the app's host names, made by keytool. */
    private void makeKeyPair(File keyStore) throws IOException, InterruptedException {
        Files.deleteIfExists(keyStore.toPath());
        String keytool = System.getProperty("java.home") + File.separator + "bin" + File.separator + "keytool";
        List<String> cmd = new ArrayList<>(List.of(keytool, "-genkeypair", "-alias", ALIAS, "-keyalg", "RSA",
                "-keysize", "2048", "-validity", "30", "-dname", "CN=" + API_HOST + ", O=Stub server",
                "-ext", "SAN=dns:" + API_HOST + ",dns:" + SSO_HOST + ",dns:" + WEB_HOST
                        + ",dns:" + STRIPE_HOSTS.replace(" ", ",dns:") + ",dns:" + APP_CENTER_HOST + ",dns:localhost,ip:127.0.0.1",
                "-keystore", keyStore.getAbsolutePath(), "-storetype", "PKCS12",
                "-storepass", STORE_PASSWORD, "-keypass", STORE_PASSWORD));
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (p.waitFor() != 0 || !keyStore.isFile()) throw new IOException("keytool failed: " + out);
    }

    private void writeTrustStore(Certificate cert) throws Exception {
        String preset = System.getProperty("javax.net.ssl.trustStore");
        trustStore = preset != null && !preset.isEmpty() ? new File(preset) : new File(dir, "truststore.p12");
        if (trustStore.getParentFile() != null) Files.createDirectories(trustStore.getParentFile().toPath());
        KeyStore ts = KeyStore.getInstance("PKCS12");
        ts.load(null, null);
        ts.setCertificateEntry(ALIAS, cert);
        try (OutputStream out = new FileOutputStream(trustStore)) {
            ts.store(out, STORE_PASSWORD.toCharArray());
        }
        certificatePem = new File(dir, "server.pem");
        String pem = "-----BEGIN CERTIFICATE-----\n"
                + Base64.getMimeEncoder(64, "\n".getBytes(StandardCharsets.US_ASCII)).encodeToString(cert.getEncoded())
                + "\n-----END CERTIFICATE-----\n";
        Files.write(certificatePem.toPath(), pem.getBytes(StandardCharsets.US_ASCII));
    }

    private void writeHostsFile() throws IOException {
        String preset = System.getProperty("jdk.net.hosts.file");
        hostsFile = preset != null && !preset.isEmpty() ? new File(preset) : new File(dir, "hosts");
        if (hostsFile.getParentFile() != null) Files.createDirectories(hostsFile.getParentFile().toPath());
        String hosts = ADDRESS + " localhost " + API_HOST + " " + SSO_HOST + " " + WEB_HOST + " " + STRIPE_HOSTS + " " + APP_CENTER_HOST + "\n";
        Files.write(hostsFile.toPath(), hosts.getBytes(StandardCharsets.US_ASCII));
    }

    private void setSystemProperties() {
        System.setProperty("javax.net.ssl.trustStore", trustStore.getAbsolutePath());
        System.setProperty("javax.net.ssl.trustStorePassword", STORE_PASSWORD);
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        System.setProperty("jdk.net.hosts.file", hostsFile.getAbsolutePath());
    }

    /** Runs the stand-in until killed: {@code java ... stub.server.StubServer [port]}. */
    public static void main(String[] args) throws Exception {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("stub.server.port", 443));
        System.out.println("Stub server on https://127.0.0.1:" + s.port() + " for " + API_HOST + ", " + SSO_HOST);
        System.out.println("trust store: " + s.trustStoreFile().getAbsolutePath() + " (PKCS12, password " + STORE_PASSWORD + ")");
        System.out.println("certificate: " + s.certificatePemFile().getAbsolutePath());
        System.out.println("hosts file:  " + s.hostsFile().getAbsolutePath());
        System.out.println("user:        " + s.state().getUsername() + " / " + s.state().getPassword());
        Thread.currentThread().join();
    }
}
