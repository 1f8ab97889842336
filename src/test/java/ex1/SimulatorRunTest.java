/*
 * Runs Ex1_main end to end on the shipped building and calls files and checks what Simulator_B
 * reports. Every call must end in state 3, and the log's last line must hold the total and average
 * waiting time with no undone calls. The all-calls file must read back as the same calls, and bad
 * arguments must throw.
 */
package ex1;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

public class SimulatorRunTest {
	/**
	 * IDS is passed as a single comma-separated argument, and both data paths are relative to the
	 * working directory.
	 */
	private static final String IDS = "123456789,987654321", BUILDING = "data/building.json", CALLS = "data/calls.csv";

	@TempDir
	Path dir;

	/** Runs the program with the given arguments and returns the lines that writeAllCalls writes after it. */
	private List<String> runAndWriteAllCalls(String... args) throws IOException {
		Ex1_main.main(args);
		Path all = dir.resolve("all_calls.txt");
		// writeAllCalls takes only a path, so it reports what the run just left in Simulator_B: a
		// header line, then one line per call.
		Simulator_B.writeAllCalls(all.toString());
		return Files.readAllLines(all);
	}

	/** The numbers in the given text, in their order. */
	public static List<Double> numbers(String s) {
		List<Double> ans = new ArrayList<>();
		// Matches an optional minus, digits and an optional fraction, so "-1.5" yields -1.5 and
		// "a7b" yields 7.
		Matcher m = Pattern.compile("-?\\d+(\\.\\d+)?").matcher(s);
		while (m.find()) {
			ans.add(Double.parseDouble(m.group()));
		}
		return ans;
	}

	@Test
	void commandLineRunReportsTheWaitingTimes() throws IOException {
		Path log = dir.resolve("run.log");
		List<String> lines = runAndWriteAllCalls(IDS, BUILDING, CALLS, log.toString());
		assertEquals(Files.readAllLines(Path.of(CALLS)).size() + 1, lines.size());
		List<String> calls = lines.subList(1, lines.size());
		double total = 0;
		for (String line : calls) {
			String[] f = line.split(",");
			// Column 4 is the call's state, and 3 means done.
			assertEquals("3", f[4], line);
			// the shipped calls come at whole seconds, so each is allocated at its own time
			total += Double.parseDouble(f[6]);
		}
		List<String> logLines = Files.readAllLines(log);
		assertTrue(logLines.size() > 2 * calls.size());
		// the report is the log's last line: ..., total, average, calls not done, certificate
		List<Double> figures = numbers(logLines.get(logLines.size() - 1));
		// indexOf compares Doubles exactly, so the summed column must match the report to the last
		// digit; i > 0 because the report has figures before the total.
		int i = figures.indexOf(total);
		assertTrue(i > 0, "total waiting time " + total + " not in " + figures);
		// For example, three calls with a total of 12 must be followed by an average of 4.0 and
		// then 0 undone calls.
		assertEquals(List.of(total, total / calls.size(), 0.0), figures.subList(i, i + 3));
	}

	@Test
	void writeAllCallsKeepsTheCallsFileLayout() throws IOException {
		List<String> lines = runAndWriteAllCalls(IDS, BUILDING, CALLS, dir.resolve("run.log").toString());
		List<String> calls = lines.subList(1, lines.size());
		Path back = Files.write(dir.resolve("back.csv"), calls);
		ElevatorCallList read = Simulator_B.readFromTextFile(back.toString());
		ElevatorCallList given = Simulator_B.readFromTextFile(CALLS);
		// The input is sorted so its order matches the order in which the written calls come out.
		Simulator_B.sort(given);
		assertEquals(given.size(), read.size());
		for (int i = 0; i < given.size(); i++) {
			assertEquals("3", calls.get(i).split(",")[4]);
			CallForElevator g = given.get(i), r = read.get(i);
			assertEquals(g.getTime(0), r.getTime(0));
			assertEquals(g.getSrc(), r.getSrc());
			assertEquals(g.getDest(), r.getDest());
			assertEquals(g.allocatedTo(), r.allocatedTo());
		}
	}

	@Test
	void wrongStartsThrow() throws IOException {
		// These are the opening lines of a calls file that main rejects; the second case passes
		// only the ids and the building path.
		Path calls = Files.write(dir.resolve("calls.csv"), List.of("Call,1,0,3,0,0", "Call,2,4,1,0,2"));
		assertThrows(RuntimeException.class,
				() -> Ex1_main.main(new String[] {IDS, BUILDING, calls.toString(), dir.resolve("l").toString()}));
		assertThrows(RuntimeException.class, () -> Ex1_main.main(new String[] {IDS, BUILDING}));
	}

	@Test
	void runsWithoutALogFile() throws IOException {
		// No log path is given, yet every call must still reach state 3.
		List<String> lines = runAndWriteAllCalls(IDS, BUILDING, CALLS);
		assertEquals(Files.readAllLines(Path.of(CALLS)).size() + 1, lines.size());
		for (String line : lines.subList(1, lines.size())) {
			assertEquals("3", line.split(",")[4], line);
		}
	}
}
