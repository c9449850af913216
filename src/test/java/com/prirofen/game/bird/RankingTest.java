/*
 * Robolectric tests for the user panel, the leaderboard, score submission and the loading classes
 * behind avatars. Before each test the shared server is reset and StandInServer.refused is
 * emptied. server() seeds scores with plain HTTP GETs on Host.server's port, and startWithToken
 * saves a token to Prefs before starting Host, so the app launches as that user. rows and row
 * reach the leaderboard list by reflection: rankPanel on LeaderboardPage, then listView and
 * adapter on UserRankPage, then ScrollableList's items. Two tests call library classes directly:
 * FullySkipInputStream's skip after a buffered read, and TextureRequest's disk cache and failure
 * state.
 */
package com.prirofen.game.bird;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.prirofen.game.bird.game.BasePage;
import com.prirofen.game.bird.home.GameOverPanel;
import com.prirofen.game.bird.home.UserInfoListAdapter;
import com.prirofen.game.bird.home.UserInfoView;
import com.prirofen.game.bird.home.UserRankPage;
import com.prirofen.game.bird.page.LeaderboardPage;
import com.prirofen.game.bird.page.MainPage;
import com.prirofen.game.bird.util.Prefs;
import com.prirofen.lib.loading.FullySkipInputStream;
import com.prirofen.lib.loading.PixmapLoader;
import com.prirofen.lib.loading.TextureRequest;
import com.prirofen.lib.widget.ScrollableList;

import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class RankingTest {
    /**
     * The limit for every awaitUntil here, in milliseconds.
     */
    private static final long LONG = 60000;
    private Host host;

    @Before
    public void freshServer() {
        Host.startServer();
        Host.server.reset();
        StandInServer.refused.clear();
    }

    /** Asks the stand-in server directly, as another player's device would. */
    private static String server(String path) {
        try {
            // readAllBytes takes the whole response body. IOException is rethrown unchecked, so
            // callers inside lambdas such as awaitUntil need no throws clause.
            return new String(new URL("http://127.0.0.1:" + Host.server.port() + "/" + path).openStream().readAllBytes(), StandardCharsets.UTF_8);
        } catch (java.io.IOException e) {
            throw new RuntimeException(e);
        }
    }

    private Host startWithToken(String token) {
        Prefs.putString("token", token, RuntimeEnvironment.getApplication());
        // The Host is also kept in the field, which panel, rows and row read.
        return host = new Host().start();
    }

    private List<String> panel() {
        return Host.shows(((BasePage) host.page()).getLoginPanel());
    }

    private List<?> rows() {
        UserRankPage ranks = (UserRankPage) Host.field(host.page(), LeaderboardPage.class, "rankPanel");
        ScrollableList list = (ScrollableList) Host.field(ranks, UserRankPage.class, "listView");
        // Gives null until UserRankPage has an adapter, so tests can poll rows() != null; after
        // that it gives the list's items.
        return Host.field(ranks, UserRankPage.class, "adapter") == null ? null : (List<?>) Host.field(list, ScrollableList.class, "items");
    }

    private List<String> row(int i) {
        return Host.shows((Actor) rows().get(i));
    }

    @Test
    public void savedTokenLoadsTheUserBeforeTheMenuAndFillsThePanel() {
        // other scores 900 and tokA scores 500, so tokA's user ranks second, which the '2' in the
        // panel checks.
        server("score?token=other&score=900");
        server("score?token=tokA&score=500");
        startWithToken("tokA");
        assertTrue(host.awaitUntil(() -> host.page() instanceof MainPage, LONG));
        // The loading page fetched the user before it opened the menu.
        assertNotNull(App.getCurrentUser());
        assertTrue(host.awaitUntil(() -> panel().contains("downloaded picture"), LONG));
        List<String> shown = panel();
        assertTrue(shown.toString(), shown.containsAll(List.of("'Player2'", "'500'", "'2'", "user_rank")));
        assertFalse(shown.contains("user_login_normal"));

        // The user is cleared while the avatar is loading again: the late picture is dropped.
        UserInfoView view = ((BasePage) host.page()).getLoginPanel();
        view.setUserInfo(App.getCurrentUser());
        view.setUserInfo(null);
        // No assertion follows: the test passes if the avatar that arrives after setUserInfo(null)
        // causes no failure during this second.
        host.await(1000);
    }

    @Test
    public void leaderboardShowsTheTopTenWithMedalsAndMovesThroughRows() {
        // Tokens t1 to t12 score 100 to 1200, so the top ten run from t12 down to t3. Row 0 has
        // 1200 and medal 1, row 3 is rank 4 with 900, row 9 is rank 10 with 300, and the two
        // lowest scores are left out.
        for (int i = 1; i <= 12; i++) {
            server("score?token=t" + i + "&score=" + i * 100);
        }
        host = new Host().start().await(100);
        // DOWN from Start focuses the score item, and ENTER opens the leaderboard.
        host.key(KeyEvent.KEYCODE_DPAD_DOWN).key(KeyEvent.KEYCODE_ENTER);
        assertEquals(LeaderboardPage.class, host.page().getClass());
        assertTrue(host.awaitUntil(() -> rows() != null, LONG));
        assertEquals(10, rows().size());
        assertTrue(row(0).toString(), row(0).containsAll(List.of("score_rating_1", "'Player12'", "'1200'")));
        assertTrue(row(1).contains("score_rating_2") && row(2).contains("score_rating_3"));
        assertTrue(row(3).toString(), row(3).containsAll(List.of("'4'", "'Player9'", "'900'")) && !row(3).contains("score_rating_1"));
        assertTrue(row(9).containsAll(List.of("'10'", "'Player3'", "'300'")));
        // Each row also shows a time in the form yyyy-MM-dd HH:mm.
        assertTrue(row(0).stream().anyMatch(s -> s.matches("'\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d'")));
        assertTrue(host.awaitUntil(() -> row(9).contains("downloaded picture"), LONG));

        // After two DOWNs the focus is on the second row (Player11); one UP brings it back to the
        // first row.
        host.key(KeyEvent.KEYCODE_DPAD_DOWN).key(KeyEvent.KEYCODE_DPAD_DOWN);
        assertTrue(Host.shows(host.focused()).containsAll(List.of("setting_item_foucs", "'Player11'")));
        host.key(KeyEvent.KEYCODE_DPAD_UP);
        assertTrue(Host.shows(host.focused()).contains("'Player12'"));

        // A new adapter replaces the rows instead of adding to them.
        UserRankPage ranks = (UserRankPage) Host.field(host.page(), LeaderboardPage.class, "rankPanel");
        ScrollableList list = (ScrollableList) Host.field(ranks, UserRankPage.class, "listView");
        List<?> users = (List<?>) Host.field(Host.field(ranks, UserRankPage.class, "adapter"), UserInfoListAdapter.class, "userInfoList");
        list.setAdapter(new UserInfoListAdapter(users.subList(0, 3), ranks.a()));
        assertEquals(3, rows().size());
        assertEquals(3 + 1, list.getChildren().size); // and the highlight
        // BACK returns to the menu with the score item, which opened the leaderboard, focused
        // again.
        host.key(KeyEvent.KEYCODE_BACK).await(300);
        assertEquals(MainPage.class, host.page().getClass());
        assertTrue(Host.shows(host.focused()).contains("main_score_focus"));
    }

    @Test
    public void refusedTokenLeavesThePanelLoggedOutAndAnEmptyRankingAnEmptyList() {
        // The token expired is listed in refused. The panel keeps its login button and shows no
        // rank, and the leaderboard, with no scores seeded, still gets an adapter but has zero
        // rows.
        StandInServer.refused.add("expired");
        startWithToken("expired");
        assertTrue(host.awaitUntil(() -> host.page() instanceof MainPage, LONG));
        host.await(500);
        assertTrue(panel().contains("user_login_normal"));
        assertFalse(panel().contains("user_rank"));

        host.key(KeyEvent.KEYCODE_DPAD_DOWN).key(KeyEvent.KEYCODE_ENTER);
        assertTrue(host.awaitUntil(() -> rows() != null, LONG));
        assertEquals(0, rows().size());
    }

    @Test
    public void gameRoundSubmitsItsScoreForTheSavedToken() {
        startWithToken("tokG");
        assertTrue(host.awaitUntil(() -> host.page() instanceof MainPage, LONG));
        // ENTER starts a game and a second ENTER follows 100 ms later; the test then waits for the
        // GameOverPanel.
        host.key(KeyEvent.KEYCODE_ENTER).await(100).key(KeyEvent.KEYCODE_ENTER);
        assertTrue(host.awaitUntil(() -> host.gameDialog() instanceof GameOverPanel, LONG));
        host.await(1000);
        List<String> over = Host.shows((Actor) host.gameDialog());
        // The score is the first label of exactly six digits; for example '000120' parses to 120.
        int score = Integer.parseInt(over.stream().filter(s -> s.matches("'\\d{6}'")).findFirst().get().replace("'", ""));
        assertTrue(score > 0);
        // Polls the server's user record until it holds this score as a quoted string.
        assertTrue(host.awaitUntil(() -> server("user?token=tokG").contains("\"score\":\"" + score + "\""), LONG));
    }

    @Test
    public void skippingAfterABufferedReadGoesOnFromTheReadPosition() throws java.io.IOException {
        // Each byte holds its own index, so every read returns the position it came from.
        byte[] data = new byte[100];
        for (int i = 0; i < data.length; i++) {
            data[i] = (byte) i;
        }
        // Buffer size 16: the first read fills the buffer, and the skip must carry on from
        // position 1, not from the end of the buffered bytes.
        FullySkipInputStream in = new FullySkipInputStream(null, new java.io.ByteArrayInputStream(data), 16);
        assertEquals(0, in.read());
        assertEquals(10, in.skip(10));
        // The read at 0 and the skip over positions 1 to 10 leave the stream at 11.
        assertEquals(11, in.read());
        // From position 12 only 88 bytes remain, so skip(100) returns 88 and the next read gives
        // -1.
        assertEquals(88, in.skip(100));
        assertEquals(-1, in.read());
    }

    @Test
    public void avatarIsFetchedOnceThenComesFromTheDiskCacheAndAFailedOneIsNotRetried() {
        host = new Host().start().await(100);
        // Avatars of a second server, stopped after the first load: the repeat can only come from the disk cache.
        StandInServer other = StandInServer.start(0);
        String base = "http://127.0.0.1:" + other.port() + "/avatar/";
        List<TextureRegion> got = new ArrayList<TextureRegion>();
        new TextureRequest().requestLoad(base + "7.png", (url, region) -> got.add(region));
        assertTrue(host.awaitUntil(() -> got.size() == 1, LONG));
        assertEquals(50, got.get(0).getRegionWidth());

        other.stop();
        new TextureRequest().requestLoad(base + "7.png", (url, region) -> got.add(region));
        assertTrue(host.awaitUntil(() -> got.size() == 2, LONG));
        assertNotNull(got.get(1));

        // A load that fails ends in state 3 (failed) with no callback, instead of being retried for ever.
        TextureRequest missing = new TextureRequest();
        missing.requestLoad(base + "8.png", (url, region) -> got.add(region));
        assertTrue(host.awaitUntil(() -> (Integer) Host.field(missing, PixmapLoader.class, "state") == 3, LONG));
        // After 300 ms more the count is still 2, so no callback came for 8.png.
        host.await(300);
        assertEquals(2, got.size());
    }
}
