/*
 * Builds a three-elevator Building_A and checks that its elevators have distinct ids and all start
 * at floor -1. It then follows one call through ElevAlgo_Simple's allocation and command steps,
 * checking the chosen elevator's call list, direction and log.
 */
package ex1;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.Test;

class BuildingAlgoTest {

	@Test
	void simpleAlgoSendsTheQuickestElevatorOfACodeBuilding() {
		ArrayList<String> log = new ArrayList<String>();
		Building_A b = new Building_A(-1, 9, 3, new double[] {1, 2, 0.5}, "B", log);
		Set<Integer> ids = new HashSet<Integer>();
		for (int i = 0; i < b.numberOfElevators(); i++) {
			ids.add(b.getElevator(i).getID());
			assertEquals(-1, b.getElevator(i).getPos()); // each waits at its lowest floor
		}
		assertEquals(3, ids.size());

		ElevAlgo_Simple algo = new ElevAlgo_Simple(b);
		Call_A c = new Call_A(0, 5, 2);
		int e = algo.allocateAnElevator(c);
		assertEquals(1, e); // the fastest, all starting at the same floor
		Elevator_A elev = (Elevator_A) b.getElevator(e);
		assertEquals(List.of(c), elev.get_curr_calls());

		// The call is marked allocated here, after allocateAnElevator has queued it on elevator 1.
		c.allocateElevetor(e);
		algo.cmdElevator(e);
		assertEquals(1, elev.getState()); // going up, towards the call's source
		assertEquals(1, log.size());
	}
}
