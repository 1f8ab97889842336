/*
 * Checks Call_A's bookkeeping; its constructor takes the creation time, source and destination. A
 * call moves from new through allocated and reached-source to done, stamping each step's time.
 * ElevatorCallList reports its common direction and drops finished calls, and misuse of a call
 * throws.
 */
package ex1;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

class CallBookkeepingTest {

	@Test
	void callGoesFromNewToDone() {
		Call_A c = new Call_A(4, 2, 7);
		assertEquals(0, c.getState());
		assertEquals(-1, c.allocatedTo());
		assertEquals(4, c.getTime(0));
		assertEquals(-1, c.getTime(1));

		// allocateElevetor and the reached methods stamp Simulator_B's clock, so the expected
		// times are read from it.
		c.allocateElevetor(1);
		assertEquals(1, c.getState());
		assertEquals(1, c.allocatedTo());
		assertEquals(Simulator_B.getTime(), c.getTime(1));
		c.reachedSDest(); // not at its source yet: nothing changes
		assertEquals(1, c.getState());
		c.reachedSrc();
		assertEquals(2, c.getState());
		assertEquals(Simulator_B.getTime(), c.getTime(2));
		c.reachedSDest();
		assertEquals(3, c.getState());
		assertEquals(Simulator_B.getTime(), c.getTime(3));

		Call_A d = new Call_A(1, 5, 0, 0);
		// nextState takes the time explicitly and advances one state per call: 0 to 1 at time 2, 1
		// to 2 at 6, and 2 to 3 at 9.
		d.nextState(2);
		d.nextState(6);
		d.nextState(9);
		assertEquals(3, d.getState());
		assertEquals(6, d.getTime(2));
		assertEquals(9, d.getTime(3));
	}

	@Test
	void callListTypeAndRemoveDone() {
		Call_A up1 = new Call_A(0, 1, 4), up2 = new Call_A(0, 0, 9), down = new Call_A(0, 6, 2);
		ElevatorCallList list = new ElevatorCallList();
		assertEquals(0, list.getType());
		list.add(down);
		assertEquals(-1, list.getType());
		list.clear();
		list.add(up1);
		list.add(up2);
		assertEquals(1, list.getType());
		list.add(down);
		// Adding one down call to the up calls gives 0, the same as the empty list.
		assertEquals(0, list.getType());

		up1.nextState(1);
		up1.nextState(2);
		up1.nextState(3);
		up2.nextState(1);
		up2.nextState(2);
		up2.nextState(3);
		list.removeDone();
		assertEquals(1, list.size());
		assertEquals(down, list.get(0));
	}

	@Test
	void callErrorsThrow() {
		assertThrows(RuntimeException.class, () -> new Call_A(0, 1, 2).allocateElevetor(-1));
		Call_A c = new Call_A(0, 1, 2);
		c.allocateElevetor(0);
		assertThrows(RuntimeException.class, () -> c.allocateElevetor(1));
		assertThrows(RuntimeException.class, () -> c.getTime(4));
		assertThrows(RuntimeException.class, () -> c.getTime(-1));
		Call_A late = new Call_A(5, 1, 2);
		// Time 3 is earlier than the call's creation time of 5, so this step is refused; after
		// three steps the call is done, and a fourth throws.
		assertThrows(RuntimeException.class, () -> late.nextState(3));
		late.nextState(5);
		late.nextState(6);
		late.nextState(7);
		assertThrows(RuntimeException.class, () -> late.nextState(8));
	}
}
