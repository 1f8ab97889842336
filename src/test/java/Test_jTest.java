/*
 * Runs Test_j's main with standard output captured and checks the printout against
 * data/building.json. The text before the first Elevator_A class name must start with the lowest
 * and highest floors. Each later piece, one per elevator, must start with that elevator's id,
 * speed and four times.
 */
import static ex1.SimulatorRunTest.numbers;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.FileReader;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import org.junit.jupiter.api.Test;

import ex1.Elevator_A;

class Test_jTest {

	/**
	 * Each value is parsed from its text, so whole and decimal JSON numbers compare equal to the
	 * Doubles that numbers finds.
	 */
	private static List<Double> values(JSONObject json, String... keys) {
		List<Double> ans = new ArrayList<>();
		for (String k : keys) {
			ans.add(Double.parseDouble(json.get(k).toString()));
		}
		return ans;
	}

	@Test
	void printsTheShippedBuilding() throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buf, true));
		try {
			Test_j.main(new String[0]);
		} finally {
			// Restored in finally, so a throwing main doesn't leave later output captured.
			System.setOut(out);
		}
		JSONObject building = (JSONObject) new JSONParser().parse(new FileReader("data/building.json"));
		JSONArray elevators = (JSONArray) building.get("_elevators");
		// Pattern.quote is needed because the dots in the class name would otherwise be read as
		// regex wildcards.
		String[] parts = buf.toString().split(Pattern.quote(Elevator_A.class.getName()));
		assertEquals(elevators.size() + 1, parts.length);
		assertEquals(values(building, "_minFloor", "_maxFloor"), numbers(parts[0]).subList(0, 2));
		for (int i = 0; i < elevators.size(); i++) {
			// Elevator_A.toString shows id, speed, open, start, close and stop times in this order
			JSONObject e = (JSONObject) elevators.get(i);
			assertEquals(values(e, "_id", "_speed", "_openT", "_startT", "_closeT", "_stopT"),
					numbers(parts[i + 1]).subList(0, 6));
		}
	}
}
