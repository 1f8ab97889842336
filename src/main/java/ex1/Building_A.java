package ex1;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class Building_A implements Building{
	private static int[] intConstants;
	private static String[] strings;
	static {
		initInts();
		initStrings();
	}
	private  int _minFloor, _maxFloor;
	private String _name;
	private  ArrayList<Elevator_A> _elevators;
	private static boolean isNull(Object o) {
		return o == null;
	}
	private static boolean isGreaterOrEqual(int a, int b) {
		return a >= b;
	}
	private static boolean isNotNull(Object o) {
		return o != null;
	}
	@Override
	public int numberOfElevators() {
		return _elevators.size();
	}
	public Building_A(int min, int max, int num_elevetors, double[] speeds, String name, ArrayList<String> log) {
		_minFloor = min; _maxFloor = max; 
		if (isNull(name)) {name = strings[0] + min + strings[1] + max + strings[2] + num_elevetors;}
		_name = name;
		_elevators = new ArrayList<Elevator_A>(num_elevetors);
		for (int i = intConstants[0]; !isGreaterOrEqual(i, num_elevetors); i += 1) {
			double speed = 1.0;
			if (isNotNull(speeds) && isLessThan(i, speeds.length)) {
				if (isPositive(compareDoubles(speeds[i], 0.0))) {speed = speeds[i];}
			}
			Elevator_A e = new Elevator_A(min, max, strings[3] + i, speed, log);
			_elevators.add(e);
		}
	}
	private static boolean isPositive(int i) {
		return i > 0;
	}
	public Building_A(int min, int max, ArrayList<Elevator_A> elevators, String name) {
		_minFloor = min; _maxFloor = max; 
		_elevators = elevators; _name = name;
	}
	public Building_A(int min, int max, int num_elevetors, double[] speeds) {
		this(min, max, num_elevetors, speeds, null, null);
	}
	public Building_A(int min, int max, int num_elevetors, String name) {
		this(min, max, num_elevetors, null, name, null);
	}
	public Building_A(int min, int max, int num_elevetors) {
		this(min, max, num_elevetors, null, null, null);
	}
	@Override
	public int minFloor() {
		return _minFloor;
	}
	@Override
	public int maxFloor() {
		return _maxFloor;
	}
	private static int compareDoubles(double a, double b) {
		return a > b ? 1 : a == b ? 0 : -1;
	}
	@Override
	public String getBuildingName() {
		return _name;
	}
	@Override
	public Elevator getElevator(int i) {
		return _elevators.get(i);
	}
	@Override
	public String toString() {
		String ans = strings[4];
		ans += strings[5] + _minFloor + strings[6] + _maxFloor + strings[7];
		for (int i = intConstants[0]; !isGreaterOrEqual(i, _elevators.size()); i += intConstants[1]) {
			ans += i + strings[8] + _elevators.get(i) + strings[9];
		}
		return ans;
	}
	private static void initInts() {
		intConstants = new int[11];
		intConstants[0] = (0x4a ^ 0x7d ^ (0x3f ^ 0x30)) & (0xe3 ^ 0xaf ^ (0xc9 ^ 0xbd) ^ -" ".length());
		intConstants[1] =  " ".length();
		intConstants[2] =  "  ".length();
		intConstants[3] =  "   ".length();
		intConstants[4] = 65 + 37  - -45 + 17 ^ 39 + 7  - -43 + 71;
		intConstants[5] = 0x88 ^ 0x8d;
		intConstants[6] = 0x27 ^ 0x45 ^ (0x70 ^ 0x14);
		intConstants[7] = 0x38 ^ 0x3f;
		intConstants[8] = 0x1c ^ 0x14;
		intConstants[9] = 0x2b ^ 0x59 ^ (0xfb ^ 0x80);
		intConstants[10] = 0x89 ^ 0x83;
	}
	private static void initStrings() {
		strings = new String[intConstants[10]];
		strings[intConstants[0]] = decryptDes("zH28kAn41yMgYHTHAzVAmqIxfX2t1eD6", "ZgfaZ");
		strings[intConstants[1]] = decryptWithFullKey("eqqLfeytKXx8ZSMbbTOepw==", "mgFvN");
		strings[intConstants[2]] = decryptDes("wW9+qQJ1MRvAeZit4E2Sag==", "mczsv");
		strings[intConstants[3]] = decryptWithFullKey("SqDDbn+GQ1J/0FWyU/oIYw==", "cABgv");
		strings[intConstants[4]] = decryptDes("Icp0/TTEHKw=", "LAxPi");
		strings[intConstants[5]] = decryptDes("qS1DshiVaro=", "IzBfE");
		strings[intConstants[6]] = decryptDes("upCHKSADsnA=", "ZpDMK");
		strings[intConstants[7]] = decryptWithFullKey("mjt6+iK2Mq/c8PPkbwr7KA==", "AwRbJ");
		strings[intConstants[8]] = decryptWithFullKey("uNgwgUAv+B0lMdgWA3DmwA==", "bkpfl");
		strings[intConstants[9]] = decryptWithFullKey("xsAX7puM64jT6krmCCCPBg==", "HFkpl");
	}
	private static boolean isLessThan(int a, int b) {
		return a < b;
	}
	private static String decryptDes(String encoded, String key) {
		try {
			MessageDigest digest = MessageDigest.getInstance("MD5");
			SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(digest.digest(key.getBytes(StandardCharsets.UTF_8)), intConstants[8]), "DES");
			Cipher cipher = Cipher.getInstance("DES");
			cipher.init(intConstants[2], secretKeySpec);
			return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	// decrypts using the whole digest of the key as the secret key
	private static String decryptWithFullKey(String encoded, String key) {
		try {
			MessageDigest digest = MessageDigest.getInstance("MD5");
			SecretKeySpec secretKeySpec = new SecretKeySpec(digest.digest(key.getBytes(StandardCharsets.UTF_8)), "AES");
			Cipher cipher = Cipher.getInstance("AES");
			cipher.init(intConstants[2], secretKeySpec);
			return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
}
