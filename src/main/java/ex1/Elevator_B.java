package ex1;

public class Elevator_B implements Elevator  {
	private Elevator_A _elev;
	private boolean _modeUp;
	private int _currDest;


	/**
	 * @param floor - the floor to check
	 * @return - true if one of the current calls heads to this floor
	 */
	private boolean needToGoTo(int floor){
		boolean found = false;
		for(int i=0; i<_elev.get_curr_calls().size() && !found; i++){
			CallForElevator c = _elev.get_curr_calls().get(i);
			if (curr(c) == floor) {
				found = true;
			}
		}
		return found;
	}


	// wraps the given Elevator, starting in up mode with no destination
	public Elevator_B(Elevator_A elev) {
		this._elev = elev;
		this._modeUp = true;
		this._currDest = Integer.MIN_VALUE;
	}


	// Delegate Some methods

	/**
	 * @@@@ see this function in Elevator.java
	 */
	@Override
	public int getID() {
		return _elev.getID();
	}

	/**
	 * @@@@ see this function in Elevator.java
	 */
	@Override
	public int getState() {
		return _elev.getState();
	}

	/**
	 * @@@@ see this function in Elevator.java
	 */
	@Override
	public int getMinFloor() {
		return _elev.getMinFloor();
	}

	/**
	 * @@@@ see this function in Elevator.java
	 */
	@Override
	public int getMaxFloor() {
		return _elev.getMaxFloor();
	}

	/**
	 * @@@@ see this function in Elevator.java
	 */
	@Override
	public double getTimeForOpen() {
		return _elev.getTimeForOpen();
	}

	/**
	 * @@@@ see this function in Elevator.java
	 */
	@Override
	public double getTimeForClose() {
		return _elev.getTimeForClose();
	}

	/**
	 * @@@@ see this function in Elevator.java
	 */
	@Override
	public double getSpeed() {
	return _elev.getSpeed();
	}

	/**
	 * @@@@ see this function in Elevator.java
	 */
	@Override
	public double getStartTime() {
	return _elev.getStartTime();
	}

	/**
	 * @@@@ see this function in Elevator.java
	 */	
	@Override
	public double getStopTime() {
		return _elev.getStopTime();
	}

	/**
	 * @@@@ see this function in Elevator.java
	 */
	@Override
	public int getPos() {
		return _elev.getPos();
	}

	/**
	 * @@@@ see this function in Elevator.java
	 */
	@Override
	public boolean goTo(int f) {
		return _elev.goTo(f);

	}

	/**
	 * @@@@ see this function in Elevator.java
	 */
	@Override
	public boolean stop(int stop) {
		return _elev.stop(stop);

	}

	/* 
	 * the floor the call currently heads to: its src while state is 1, else its dest;
	 * Integer.MIN_VALUE for calls in state 0 or 3
	 */
	private static int curr(CallForElevator c){
		if (c.getState() != 3 && c.getState() != 0) {
			int floor = c.getDest();
			if (c.getState() == 1) {
				floor = c.getSrc();
			}
			return floor;
		}
		return Integer.MIN_VALUE;
	}

	public ElevatorCallList get_curr_calls() {
		return _elev.get_curr_calls();
	}

	public ElevatorCallList get_old_calls() {
		return _elev.get_old_calls();
	}

	public void addNewCall(Call_A c) {
		_elev.addNewCall(c);
	}

	// Delegate Some methods above..


	/**
	 * @param list - ElevatorCallList
	 * @return the most min floor of all values
	 */
	public static int min(ElevatorCallList list){
		int min = Integer.MAX_VALUE;
		for(int i=0; i< list.size(); i++) {
			if ( min > curr(list.get(i))) {
				min = curr(list.get(i));
			}
		}
		return min;
	}


	/**
	 * @param list - ElevatorCallList
	 * @return the most max floor of all values
	 */
	public static int max(ElevatorCallList list){
		int max = Integer.MIN_VALUE;
		for(int i=0; i< list.size(); i++) {

			if ( max < curr(list.get(i))) {
				max = curr(list.get(i));
			}
		}
		return max;
	}


	/**
	 * check where the next floor (stop) of the elevator
	 * @param current_pos - the current position of the elevator
	 * @return the number (position) to go next (stop)
	 */
	private int next_floor(int current_pos) {
		int next_stop = Integer.MIN_VALUE;
		boolean found = false;
		if(_modeUp) {
			int i = current_pos;
			if(getState() == 0) {
				i++;
			}
			while(! found  && i <= getMaxFloor()) {
				if(needToGoTo(i)) {
					next_stop = i;
					found = true;
				}
				i++;
			}
		}
		else {
			int i = current_pos;
			if(getState() == 0) {
				i--;
			}
			while(!found  && i >= getMinFloor()) {
				if(needToGoTo(i)) {
					next_stop = i;
					found = true;
				}
				i--;
			}
		}
		return next_stop;
	}

	/**
	 * @return true if the current direction is up
	 */
	public boolean isUp() {
		return _modeUp;
	}


	/**
	 * run the algorithm for the elevator
	 * @description check the next floor to go, and then go to the next floor (or stop her)
	 */
	public void runAlgo(){
		int cp = getPos();
		int next = next_floor(cp);
		if(next == Integer.MIN_VALUE) {
			_modeUp = !_modeUp;
			next = next_floor(cp);
		}
		if(next != Integer.MIN_VALUE && next != _currDest) {
			if(getState() != 0) {
				// already moving: stop at the next floor on the way
				stop(next);
			}
			else {
				goTo(next);
			}
			_currDest = next;
		}
	}

}
