/*
 * Robolectric tests of what the app does around its start and end: analytics about the game
 * package, how Glide fetches an image URL, and what removing the task logs and stops. Each test
 * reads analytics as all messages logged so far under the tag "Analytics".
 */
package com.calrovan.project;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageInfo;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.calrovan.project.activity.ActivityHelp;
import com.calrovan.project.service.MyService;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.stream.Collectors;

import unnamed.MinecraftInfo;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    /**
     * Keeps logging order and includes messages logged while the application was created, before
     * the test body ran.
     */
    private static List<String> analytics() {
        return ShadowLog.getLogsForTag("Analytics").stream().map(l -> l.msg).collect(Collectors.toList());
    }

    @Test
    public void startLogsWhetherTheGameIsInstalledAndItsVersion() {
        // This is checked before anything is installed, so the entry must come from the
        // application's creation at test start.
        assertTrue(analytics().contains("minecraft: type=not_installed"));
        PackageInfo game = new PackageInfo();
        game.packageName = MinecraftInfo.PACKAGE;
        game.versionName = "1.21.0";
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).installPackage(game);
        // onCreate is called again by hand so the start checks rerun with the package now
        // installed.
        app.onCreate();
        assertTrue(analytics().contains("minecraft: type=installed"));
        assertTrue(analytics().contains("minecraft: version=1.21.0"));
    }

    @Test
    public void imageUrlOnLoopbackLoadsThroughOkHttp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        byte[] image;
        try (InputStream in = app.getAssets().open("images/maps.png")) {
            image = in.readAllBytes();
        }
        AtomicReference<String> userAgent = new AtomicReference<>();
        // Port 0 lets the system pick a free loopback port; the URL below is built from the port
        // it chose.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/maps.png", exchange -> {
            userAgent.set(exchange.getRequestHeaders().getFirst("User-Agent"));
            exchange.sendResponseHeaders(200, image.length);
            exchange.getResponseBody().write(image);
            exchange.close();
        });
        server.start();
        try {
            String url = "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort() + "/maps.png";
            FutureTarget<File> download = Glide.with(app).downloadOnly().load(url).submit();
            // Each settle sleeps about 300 ms in total, so 20 rounds give the download roughly six
            // seconds before get() blocks.
            for (int i = 0; i < 20 && !download.isDone(); i++) {
                Launch.settle();
            }
            assertEquals(image.length, download.get().length());
            // The User-Agent doubles as the failure message; the "okhttp/" prefix shows the
            // request was made by OkHttp.
            assertTrue(userAgent.get(), userAgent.get().startsWith("okhttp/"));
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void removingTheTaskLogsTheSessionAndStopsTheService() {
        // Pausing the activity once is what the pattern below expects as pauses=1.
        Robolectric.buildActivity(ActivityHelp.class).setup().pause();
        MyService service = Robolectric.buildService(MyService.class).create().get();
        service.onTaskRemoved(null);
        List<String> sessions = analytics().stream().filter(m -> m.startsWith("session:")).collect(Collectors.toList());
        assertEquals(1, sessions.size());
        // The pattern fixes the pause count, version and count, but allows any numbers for start,
        // end and duration and any fields between pauses and version.
        assertTrue(sessions.get(0), sessions.get(0).matches("session: start=\\d+ end=\\d+ duration=\\d+ pauses=1 .* version=1.0 count=1"));
        assertTrue(analytics().stream().anyMatch(m -> m.startsWith("AppStopped: session_id=")));
        assertTrue(shadowOf(service).isStoppedBySelf());
    }
}
