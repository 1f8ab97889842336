package ex1;

/**
 * This interface represents an elevator of a Building.
 */
public interface Elevator {
	/**
	 * @return the id of this elevator
	 */
	public int getID();
	/**
	 * @return the state: 0 when idle, 1 when going up, -1 when going down
	 */
	public int getState();
	/**
	 * @return the lowest floor this elevator can reach
	 */
	public int getMinFloor();
	/**
	 * @return the highest floor this elevator can reach
	 */
	public int getMaxFloor();
	/**
	 * @return the time (in seconds) to open the doors
	 */
	public double getTimeForOpen();
	/**
	 * @return the time (in seconds) to close the doors
	 */
	public double getTimeForClose();
	/**
	 * @return the speed in floors per second
	 */
	public double getSpeed();
	/**
	 * @return the time (in seconds) to start moving
	 */
	public double getStartTime();
	/**
	 * @return the time (in seconds) to stop
	 */
	public double getStopTime();
	/**
	 * @return the current floor of this elevator
	 */
	public int getPos();
	/**
	 * Sends an idle elevator to the given floor.
	 * @return true if the elevator accepted the command
	 */
	public boolean goTo(int floor);
	/**
	 * Stops a moving elevator at the given floor on its way.
	 * @return true if the elevator will stop there
	 */
	public boolean stop(int floor);
}
