/*
 * End-to-end test: starts GoogleStub on a free port and fakes a home directory holding a client
 * secrets file aimed at that port. It then runs the program twice, each time as a separate JVM.
 * The first run gets a code on standard input and two calendar IDs; the second gets no input and
 * no IDs. Both outputs are kept in static fields that the two test methods check.
 */
package dallanix;

import static org.junit.jupiter.api.Assertions.*;

import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Both jobs through the program's own start, against stubs/GoogleStub.java and its sample data. */
class JobTest {
    static final String JAVA = System.getProperty("java.home") + "/bin/java";
    static Process stub;
    static Path home;
    static String firstRun, secondRun;

    @BeforeAll
    static void runTwice() throws Exception {
        int port;
        // Port 0 asks the OS for a free port, which is released again before the server process
        // binds it.
        try (java.net.ServerSocket free = new java.net.ServerSocket(0)) { port = free.getLocalPort(); }
        stub = new ProcessBuilder(JAVA, "stubs/GoogleStub.java", "" + port, "stubs/calendars.txt").inheritIO().start();
        home = Files.createTempDirectory("home");
        Files.createDirectory(home.resolve(".gcal2org"));
        Files.writeString(home.resolve(".gcal2org/client_secret.json"),
                Files.readString(Path.of("stubs/client_secret.json")).replace("8089", "" + port));
        for (int i = 0; ; i++) {
            // Polls every 100 ms until the server accepts a connection, giving up with the last
            // error after roughly 30 seconds.
            try (Socket s = new Socket("127.0.0.1", port)) { break; } catch (java.io.IOException e) { if (i > 300) throw e; Thread.sleep(100); }
        }
        // Order matters: the first run stores the credential under the fake home, so the second,
        // given no input, has to sign in from it.
        firstRun = run(port, "some-code\n", "work@example.com", "primary");
        secondRun = run(port, "");
    }

    static String run(int port, String input, String... calendarIds) throws Exception {
        // user.home redirects the secrets file and the stored credential, and the root-url
        // property points the Calendar client at the local server.
        List<String> command = new ArrayList<>(List.of(JAVA, "-Duser.home=" + home, "-Dgcal2org.root-url=http://localhost:" + port + "/",
                "-cp", System.getProperty("java.class.path"), "dallanix.gcal2org"));
        command.addAll(List.of(calendarIds));
        Process p = new ProcessBuilder(command).redirectErrorStream(true).start();
        p.getOutputStream().write(input.getBytes());
        // With standard input closed, a run that prompts without input reads end of input instead
        // of waiting.
        p.getOutputStream().close();
        String out = new String(p.getInputStream().readAllBytes());
        // Requires exit status 0 and shows the captured output as the failure message.
        assertEquals(0, p.waitFor(), out);
        return out;
    }

    @AfterAll
    static void stopStub() {
        stub.destroy();
    }

    @Test
    void signsInOnceThenReusesTheStoredCredential() {
        assertTrue(firstRun.contains("/auth?client_id=gcal2org.apps.googleusercontent.com"), firstRun);
        assertTrue(firstRun.contains("Please enter code: "), firstRun);
        assertTrue(Files.exists(home.resolve(".gcal2org/StoredCredential")));
        assertFalse(secondRun.contains("Please enter code"), secondRun);
    }

    @Test
    void printsEventsInRangeOfEachCalendarGivenOrOfPrimary() {
        LocalDate today = LocalDate.now();
        // Dates are built from today, as the server resolves its +N day offsets, so the expected
        // text holds on any day.
        String personal = "* Personal\n** Night train\n<" + today + " 22:00>--<" + today.plusDays(1) + " 02:00>\n"
                + "** Dentist\n<" + today.plusDays(2) + " 10:00-11:00>\n** Day off\n<" + today.plusDays(7) + ">\n";
        assertTrue(firstRun.endsWith("Please enter code: * Work\n** Stand-up\n<" + today.plusDays(1) + " 09:30-10:00>\n"
                + "** Conference\n<" + today.plusDays(5) + ">--<" + today.plusDays(7) + ">\n" + personal), firstRun);
        // The second run names no calendar, so only primary is printed, and it has to match the
        // Personal block exactly.
        assertEquals(personal, secondRun);
    }
}
