package eu.teltefen.mentions.Main;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;

import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

class MentionsTest {
    static final Path CONFIG = Paths.get("plugins/Mentions/config.yml");
    /**
     * chat reads this when it builds the server, so a change takes effect from the next chat call.
     */
    String version = "(MC: 1.21.8)";
    Player steve, alex;

    /** Starts the plugin with these settings in config.yml (none: no file), then Alex says the message. */
    String chat(String config, String message) throws Exception {
        Server server = new Server(version);
        steve = server.join("Steve");
        // Alex joins holding this one permission, which the @admins test relies on.
        alex = server.join("Alex:mentions.groups.admins");
        // Deleting first means a null config starts with no file, so the startup test can check
        // whether the plugin writes one.
        Files.deleteIfExists(CONFIG);
        if (config != null)
            Files.write(Files.createDirectories(CONFIG.getParent()).resolve("config.yml"), config.getBytes());
        new Main().onEnable();
        // Both players are new on each call, so their received lists hold only this message's
        // deliveries.
        return server.chat(alex, message);
    }

    void assertTold(int steveTimes, int alexTimes) {
        assertEquals(steveTimes, steve.received.size());
        assertEquals(alexTimes, alex.received.size());
    }

    @Test
    void startWritesTheDefaultConfigAndKeepsAnEditedOne() throws Exception {
        assertEquals("<Alex> hi §b@Steve", chat(null, "hi @Steve"));
        // The written default must match the jar's copy line for line.
        assertEquals(Files.readAllLines(Paths.get("classes/config.yml")), Files.readAllLines(CONFIG));
        chat("Chat: {enabled: false}", "hi");
        assertEquals("[Chat: {enabled: false}]", Files.readAllLines(CONFIG).toString());
    }

    @Test
    void mentionTellsThePlayerByEachChannel() throws Exception {
        // The line stays as typed, yet Steve still gets all five deliveries listed below.
        assertEquals("<Alex> hi @ ste VE", chat("", "hi @ ste VE"));
        assertEquals(Arrays.asList("Steve sound: ENTITY_EXPERIENCE_ORB_PICKUP", "Steve title: §eAlex mentioned you",
                "Steve subtitle: hi @ ste VE", "Steve chat: §eAlex mentioned Steve: §fhi @ ste VE",
                "Steve ACTION_BAR: §eAlex mentioned you"), steve.received);
        assertTold(5, 0);
        assertEquals("<Alex> hi @nobody", chat("", "hi @nobody"));
        assertTold(0, 0);
        chat("{Chat: {enabled: false}, Title: {enabled: false}, Sound: {enabled: false}, ActionBar: {enabled: false}}", "@Steve");
        assertTold(0, 0);
        // With this version, three of the five deliveries arrive.
        version = "(MC: 1.8.8)";
        chat("", "@Steve");
        assertTold(3, 0);
    }

    @Test
    void highlightsTheMentionedName() throws Exception {
        assertEquals("<Alex> hi §b@Steve", chat("", "hi @steve"));
        assertEquals("<Alex> hi §bSteve", chat("ChatHighlighting: {add-tag-char: false}", "hi @Steve"));
        assertEquals("<Alex> hi §b+Steve", chat("Tag: {tag-char: '+'}", "hi +Steve"));
    }

    @Test
    void withoutTheTagAPlainNameMentions() throws Exception {
        assertEquals("<Alex> hi §b@Steve", chat("Tag: {enabled: false}", "hi steve"));
        assertTold(5, 0);
    }

    @Test
    void everyoneTellsEachOnlinePlayer() throws Exception {
        chat("", "@everyone");
        assertTold(5, 5);
    }

    @Test
    void groupTellsOnlyPlayersWithItsPermission() throws Exception {
        chat("", "@admins");
        // Only Alex holds mentions.groups.admins, so only Alex is told.
        assertTold(0, 5);
    }
}
