/*
 * Assigns each call to the elevator with the lowest estimated time and forwards command ticks to
 * per-elevator Elevator_B wrappers. The constructor wraps every building elevator,
 * allocateAnElevator scores all of them with estimateTime and queues the call on the winner, and
 * cmdElevator delegates to runAlgo.
 */
package ex1;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class ElevAlgo_Simple implements ElevatorAlgo {

	/**
	 * Index table: 0 and 1 are loop starts, 3 is the DES key length in bytes, and 4 is the cipher
	 * mode.
	 */
	private static int[] ints;
	private static String[] strings;
	private Building _building;
	private ArrayList<Elevator_B> _elevs;

	public static final int DOWN = -1, UP = 1;
	private int _direction;

	static {
		// Must run before initStrings, which reads ints for its array size, key length and mode.
		initInts();
		initStrings();
	}

	public ElevAlgo_Simple(Building b) {
		_building = b;
		int number = b.numberOfElevators();
		_elevs = new ArrayList<Elevator_B>(number);

		for (int i = ints[0]; !isGreaterOrEqual(i, number); i++) {
			_elevs.add(new Elevator_B((Elevator_A) b.getElevator(i)));

		}

	}

	private double estimateTime(CallForElevator c, int elevator) {

		double acceleration = 10;
		double deceleration = 5;
		double curr_time = Integer.MAX_VALUE;
		Elevator_B e = _elevs.get(elevator);
		int elev_current_pos = e.getPos();

		// Floors to travel divided by speed, plus penalties for each pending call: 6 floors at
		// speed 2 with 2 calls gives 3 + 20 + 5 = 28.
		curr_time = Math.abs(c.getSrc() - elev_current_pos);
		curr_time /= e.getSpeed();
		curr_time += e.get_curr_calls().size() * acceleration;
		curr_time += e.get_curr_calls().size() * deceleration / e.getSpeed();

		return curr_time;
	}

	private static int compareDoubles(double d1, double d2) {
		if (d1 < d2) {
			return -1;
		} else if (d1 == d2) {
			return 0;
		} else {
			return 1;
		}
	}

	@Override
	public int allocateAnElevator(CallForElevator c) {
		// returns the elevator number which has the smallest estimated time
		int best_elev_num = ints[0];
		// With no elevators this throws; ties keep the lower index because only a strictly smaller
		// time replaces the best.
		double best_time = estimateTime(c, best_elev_num);

		for (int i = ints[1]; !isGreaterOrEqual(i, _elevs.size()); i++) {
			double curr_time = estimateTime(c, i);

			if (isNegative(compareDoubles(curr_time, best_time))) {
				best_elev_num = i;
				best_time = curr_time;
			}

		}
		// The queued call raises this elevator's estimate for later calls.
		_elevs.get(best_elev_num).addNewCall((Call_A) c);
		return best_elev_num;
	}

	private static boolean isNegative(int i) {
		return i < 0;
	}

	@Override
	public void cmdElevator(int elev) {
		_elevs.get(elev).runAlgo();
	}

	@Override
	public Building getBuilding() {
		return _building;
	}

	@Override
	public String algoName() {
		// Null if decryption failed.
		return strings[ints[0]];
	}

	private static boolean isGreaterOrEqual(int i1, int i2) {
		return i1 >= i2;
	}

	private static void initStrings() {
		strings = new String[ints[1]];
		strings[ints[0]] = decrypt("mMqfLswk6/sRRJEOHaT+ayPU8a1avmM6fFgJW6EEPR7dLswuzLEvxw==", "qpeje");

	}

	// decodes a Base64, DES-encrypted string whose key is derived from the MD5 of the secret
	private static String decrypt(String strToDecrypt, String secret) {
		try {
			SecretKeySpec key = new SecretKeySpec(
					Arrays.copyOf(
							MessageDigest.getInstance("MD5").digest(secret.getBytes(StandardCharsets.UTF_8)),
							ints[3]),
					"DES");

			Cipher cipher = Cipher.getInstance("DES");
			// Mode 2 is Cipher.DECRYPT_MODE; any failure prints a stack trace and the method
			// returns null.
			cipher.init(ints[4], key);
			return new String(cipher.doFinal(Base64.getDecoder().decode(strToDecrypt.getBytes(StandardCharsets.UTF_8))),
					StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	private static void initInts() {
		ints = new int[5];
		ints[0] = 0;
		ints[1] = 1;
		ints[2] = -1;
		ints[3] = 8;
		ints[4] = 2;
	}

}
