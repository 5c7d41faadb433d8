/*
 * Runs the plugin inside the Server class and types what a player would, then compares the printed
 * text with colour codes stripped. Each test gets a fresh temporary folder, so ranks.json starts
 * as the default copy and writeRanks can overwrite it. All printed text goes to one shared output,
 * which type resets before each line.
 */
package org.renvanor.jetRanks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.logging.SimpleFormatter;
import java.util.logging.StreamHandler;

import org.bukkit.ChatColor;
import org.bukkit.Server;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Loads the plugin into the stand-in server as its main does, and types the lines a player would.
 */
public class JetRanksTest
{
	/**
	 * Every permission the tests grant; start(ALL) gives the player each one.
	 */
	private static final String[] ALL = {"jetRanks.view", "jetRanks.list", "jetRanks.reload", "jetRanks.info", "jetRanks.help", "jetRanks.createSign", "jetRanks.viewSign"};
	/**
	 * What viewing the vip rank prints once colour codes are stripped.
	 */
	private static final String VIP = "[VIP] VIP ($10)\nDescription: Supporters of the server.\nRankup: Buy it in the store.\nPerks: /fly, /hat\n";
	/**
	 * The usage line sent when the executor returns false and the label typed is jetRanks.
	 */
	private static final String USAGE = "/jetRanks view|list|reload|info|help\n";

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	private final ByteArrayOutputStream output = new ByteArrayOutputStream();

	private Server start(String... permissions) throws Exception
	{
		// Autoflush is on, so each println reaches output before it is read.
		Server server = new Server(new PrintStream(output, true, "UTF-8"), permissions);
		server.load(getClass().getClassLoader(), folder.getRoot());
		return server;
	}

	private String type(Server server, String line) throws Exception
	{
		output.reset();
		server.handle(line);
		// Strips codes, so "§6[VIP]" is compared as "[VIP]".
		return ChatColor.stripColor(output.toString("UTF-8"));
	}

	private void writeRanks(String ranks) throws Exception
	{
		// Replaces the whole file, so the plugin sees only the ranks given here.
		Files.write(new File(folder.getRoot(), "JetRanks/ranks.json").toPath(), ("{\"ranks\": [" + ranks + "]}").getBytes("UTF-8"));
	}

	@Test
	public void helpAndUsage() throws Exception
	{
		Server server = start(ALL);
		assertEquals(USAGE, type(server, "jetRanks"));
		// Server drops the leading slash and lowercases the command lookup, so "/JETRANKS" still
		// finds jetRanks.
		assertEquals(5, type(server, "/JETRANKS help").split("\n").length);
	}

	@Test
	public void listShowsEachRankAndNothingAfter() throws Exception
	{
		assertEquals("0: Member : member\n1: VIP : vip\n", type(start(ALL), "jetRanks list"));
	}

	@Test
	public void viewShowsTheRankOrWhatIsWrong() throws Exception
	{
		Server server = start(ALL);
		// "VIP" here and "vip" below give the same rank, so the ID match is expected to ignore
		// case.
		assertEquals(VIP, type(server, "jetRanks view VIP"));
		assertEquals("Rank not found.\n" + USAGE, type(server, "jetRanks view nobody"));
		// A missing ID gets the prefixed view usage and no general usage.
		assertEquals("[jetRanks] Usage: /jetRanks view [rankID]\n", type(server, "jetRanks view"));
	}

	@Test
	public void infoAndReload() throws Exception
	{
		Server server = start(ALL);
		assertTrue(type(server, "jetRanks info").contains("Author: ExampleAuthor\nVersion: 1.0\n"));
		assertEquals("", type(server, "jetRanks reload"));
	}

	@Test
	public void signShowsTheRankAndClickGivesItsDetails() throws Exception
	{
		Server server = start(ALL);
		// Calls handle directly rather than type, so the colour codes stay in output.
		server.handle("sign 1 64 1 [jRank]|vip");
		assertEquals("§6[VIP]\n§6VIP\n§7vip\n§7(Click for Info)\n", output.toString("UTF-8"));
		assertEquals(VIP, type(server, "click 1 64 1"));
		// No sign was written at 2 64 1, so the block is AIR and nothing prints.
		assertEquals("", type(server, "click 2 64 1"));
	}

	@Test
	public void editedRanksShowWithoutRestart() throws Exception
	{
		Server server = start(ALL);
		assertEquals(VIP, type(server, "jetRanks view vip"));
		// Written after start with no reload, yet the next view shows Gold; its empty fields add
		// nothing after "[G] Gold".
		writeRanks("{\"name\": \"Gold\", \"rankID\": \"gold\", \"prefix\": \"[G]\", \"description\": \"\", \"rankup\": \"\", \"perks\": \"\", \"price\": \"\", \"color\": \"e\"}");
		assertEquals("[G] Gold\n", type(server, "jetRanks view gold"));
	}

	@Test
	public void fewerPermissionsLimitEachJob() throws Exception
	{
		Server server = start("jetRanks.help", "jetRanks.list");
		assertEquals(3, type(server, "jetRanks help").split("\n").length);
		assertEquals("[jetRanks] You don't have permission to do that.\n" + USAGE, type(server, "jetRanks info"));
		// View without permission prints only the usage, with no denial message.
		assertEquals(USAGE, type(server, "jetRanks view vip"));
		// Without jetRanks.createSign the sign keeps its typed lines, padded to four.
		assertEquals("[jRank]\nvip\n\n\n", type(server, "sign 1 64 1 [jRank]|vip"));
		assertEquals("", type(server, "click 1 64 1"));
	}

	@Test
	public void keyFallsBackToSignKeyThenName() throws Exception
	{
		Server server = start(ALL);
		writeRanks("{\"name\": \"A\", \"rankID\": \"a\"}, {\"name\": \"B\", \"signKey\": \"b\"}, {\"name\": \"C\"}");
		// Key order: rankID, then signKey, then name, so C's key is "C".
		assertEquals("0: A : a\n1: B : b\n2: C : C\n", type(server, "jetRanks list"));
	}

	@Test
	public void missingFieldIsReportedAndOddColourIsWhite() throws Exception
	{
		Server server = start(ALL);
		ByteArrayOutputStream log = new ByteArrayOutputStream();
		StreamHandler handler = new StreamHandler(log, new SimpleFormatter());
		// getLogger looks the logger up by plugin name, so this handler receives the plugin's
		// errors.
		JetRanks.getInstance().getLogger().addHandler(handler);
		writeRanks("{\"name\": \"B\", \"signKey\": \"b\", \"color\": \"z\"}, {\"name\": \"C\", \"rankID\": \"c\"}");
		type(server, "jetRanks view b");
		// B has no prefix, leaving the leading space, and colour 'z' gives WHITE, "§f".
		assertEquals(" §fB\n", output.toString("UTF-8"));
		type(server, "jetRanks view c");
		// StreamHandler buffers, so it is flushed before the log is read.
		handler.flush();
		assertEquals(" §fC\n", output.toString("UTF-8"));
		assertTrue(log.toString("UTF-8").contains("SEVERE: Prefix field for rank B"));
		assertTrue(log.toString("UTF-8").contains("SEVERE: Color field for rank C"));
	}
}
