package ex1;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class ElevatorCallList extends ArrayList<CallForElevator> {

	private static int[] ints;
	private static String[] strings;

	static {
		initInts();
		initStrings();
	}

	public ElevatorCallList() {
		super();
	}

	public ElevatorCallList(ArrayList<CallForElevator> callForEle) { // if the list has already calls

		super(callForEle);

	}

	/**
	 * remove all the calls with state 3 (done)
	 */
	public void removeDone() {

		for (int i = ints[0]; !isGreaterOrEqual(i, size()); i++) {
			CallForElevator c = this.get(i);
			// ints[1] is 3, the done state.
			if (isEqual(c.getState(), ints[1])) {
				this.remove(i);
				// stay on the same index, the next call has shifted into it
				i--;
			}
		}

	}

	/**
	 * Returns the common type of all calls, or 0 if they differ or the list is empty.
	 */
	public int getType() {

		int a = ints[0];
		for (int i = ints[0]; !isGreaterOrEqual(i, this.size()); i++) {
			CallForElevator c = this.get(i);
			// The first call fixes the reference type.
			if (isZero(i)) {
				// set the type of the first call
				a = c.getType();

			} else {
				// if the type of one of the calls later on is different from the first call
				if (isNotEqual(c.getType(),a)) {
					// Once reset to 0, later calls still compare against 0, so the result stays 0
					// unless a later call has type 0.
					a = ints[0];
				}
			}

		}
		return a;
	}

	@Override
	public String toString() {
		// Decoded prefix followed by the number of calls; prints "null" before the count if
		// decoding failed.
		return strings[ints[0]] + super.size();
	}

	private static boolean isEqual(int i1, int i2) {
		return i1 == i2;
	}

	private static boolean isGreaterOrEqual(int i1, int i2) {
		return i1 >= i2;
	}

	private static boolean isZero(int i) {
		return i == 0;
	}

	private static boolean isNotEqual(int i1, int i2) {
		return i1 != i2;
	}

	// decodes a Base64, DES-encrypted string whose key is derived from the MD5 of the secret
	private static String decrypt(String strToDecrypt, String secret) {
		try {
			// MD5 yields 16 bytes; truncated to 8 for the DES key.
			SecretKeySpec key = new SecretKeySpec(
					Arrays.copyOf(
							MessageDigest.getInstance("MD5").digest(secret.getBytes(StandardCharsets.UTF_8)),
							ints[3]),
					"DES");

			Cipher cipher = Cipher.getInstance("DES");
			// ints[4] = 2 is Cipher.DECRYPT_MODE.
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
		ints[1] = 3;
		ints[2] = 1;
		ints[3] = 8;
		ints[4] = 2;
	}

	private static void initStrings() {
		strings = new String[ints[2]];
		strings[ints[0]] = decrypt("sI8+gniNnd7XmK3UhWQaFE4MnvW/ArCG", "YfLaB");

	}

}
