package ex1;

/**
 * This interface represents a simple Building (with one or more) elevtors.
 */
public interface Building {
	/**
	 * @return the name of this building
	 */
	public String getBuildingName();
	/**
	 * @return the lowest floor number (the min floor number may not be "0" 
	 */
	public int minFloor();
	/**
	 * @return the highest floor number (the Max floor number may not be "0" 
	 */
	public int maxFloor();
	public int numberOfElevators();
	/**
	 * return the Elevator object associated to the given id number.
	 * @return the elevator at the given index
	 */
	public Elevator getElevator(int i);

}
