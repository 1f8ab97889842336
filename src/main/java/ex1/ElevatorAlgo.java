/*
 * Contract for a strategy that assigns calls and drives elevators.
 */
package ex1;

public interface ElevatorAlgo {

	int allocateAnElevator(CallForElevator c);

	void cmdElevator(int elev);

	Building getBuilding();

	String algoName();

}
