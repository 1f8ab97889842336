package ex1;

/**
 * This interface represents a call for an elevator, from a source floor to a destination floor.
 */
public interface CallForElevator {
	/**
	 * @return 1 for a call up, -1 for a call down, 0 when source and destination are the same
	 */
	public int getType();
	/**
	 * @return the source floor
	 */
	public int getSrc();
	/**
	 * @return the destination floor
	 */
	public int getDest();
	/**
	 * @return the state: 0 new, 1 allocated, 2 reached its source, 3 done
	 */
	public int getState();
	/**
	 * @return the index of the elevator this call is allocated to, -1 if none
	 */
	public int allocatedTo();
	/**
	 * @return the time at which the call reached the given state (0 to 3), -1 if not yet
	 */
	public double getTime(int state);
}
