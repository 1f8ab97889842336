package ex1;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class Call_A implements CallForElevator{
	private static int[] intConstants;
	private static String[] strings;
	static {
		initInts();
		initStrings();
	}
	private int _state;
	private int _src, _dest;
	private int _elev_index; // -1 means not allocated yet
	private double[] _timeStamps;
	private static boolean isNonZero(int i) {
		return i != 0;
	}
	private static int compareDoubles(double a, double b) {
		return a < b ? -1 : a == b ? 0 : 1;
	}
	private static boolean isLessThan(int a, int b) {
		return a < b;
	}
	private static boolean isEqual(int a, int b) {
		return a == b;
	}
	private static boolean isGreaterOrEqual(int a, int b) {
		return a >= b;
	}
	private static boolean isNegative(int i) {
		return i < 0;
	}
	private static boolean isGreaterThan(int a, int b) {
		return a > b;
	}
	private static boolean isNonNegative(int i) {
		return i >= 0;
	}
	@Override
	public int getType() {
		int ans = intConstants[2];
		if (isLessThan(_src, _dest)) {ans = intConstants[3];}
		if (isGreaterThan(_src, _dest)) {ans = intConstants[0];}
		return ans;
	}
	@Override
	public int getSrc() {
		return _src;
	}
	@Override
	public int getDest() {
		return _dest;
	}
	@Override
	public int getState() {
		return _state;
	}
	@Override
	public int allocatedTo() {
		return _elev_index;
	}
	public Call_A(double time, int src, int dest, int elev_index) {
		_src = src; _dest = dest;
		int size = intConstants[1];
		_timeStamps = new double[size];
		_timeStamps[intConstants[2]] = time;
		_state = intConstants[2];
		int i = intConstants[3];
		for (; !isGreaterOrEqual(i,size) ; i++) {
			_timeStamps[i] = -1;
		}
		_elev_index = intConstants[0];
		if (isNonNegative(elev_index) ) _elev_index = elev_index;
	}
	public Call_A(double time, int src, int dest) {
		this(time,src,dest,intConstants[0]);
	}
	public void nextState(double time) {
		if (isLessThan(_state, intConstants[5]) && !isNegative(_state)) {

			if (isNegative(compareDoubles(time, getTime(_state)))) {
				throw new RuntimeException(strings[intConstants[9]] + time + strings[intConstants[10]] + getTime(_state) + strings[intConstants[11]]);
			}
			_state = _state + intConstants[3];
			_timeStamps[_state] = time;
		} else {
			throw new RuntimeException(strings[intConstants[7]] + _state + strings[intConstants[8]]);
		}
	}
	@Override
	public double getTime(int state) {
		if (!(isNonNegative(state)) || isGreaterThan(state, intConstants[5])) {throw new RuntimeException(strings[intConstants[14]] + state + strings[intConstants[15]] + intConstants[2] + strings[intConstants[16]] + intConstants[5] + strings[intConstants[17]]);}
		return _timeStamps[state];
	}
	public void reachedSrc() {
		if (isEqual(getState(), intConstants[3])) {
			_timeStamps[intConstants[4]] = Simulator_B.getTime();
			_state = intConstants[4];
		}

	}
	public void reachedSDest() {
		if (isEqual(getState(), intConstants[4])) {
			_timeStamps[intConstants[5]] = Simulator_B.getTime();
			_state = intConstants[5];
		}
	}
	public void allocateElevetor(int index) {
		if (isNegative(index)) {throw new RuntimeException(strings[intConstants[12]] + index);}
		if (isNonZero(_state)) {throw new RuntimeException(strings[intConstants[13]]);}
		_elev_index  = index;
		_timeStamps[intConstants[3]] = Simulator_B.getTime();
		_state = intConstants[3];
	}
	private static void initInts() {
		intConstants = new int[19];
		intConstants[0] = -" ".length();
		intConstants[1] = 118 + 90  - 163 + 107 ^ 48 + 47  - -5 + 56;
		intConstants[2] = (0x4f ^ 0x56) & ~(0xdd ^ 0xc4);
		intConstants[3] =  " ".length();
		intConstants[4] =  "  ".length();
		intConstants[5] =  "   ".length();
		intConstants[6] = 0x66 ^ 0x63;
		intConstants[7] = 0x82 ^ 0x84;
		intConstants[8] = 99 + 153  - 99 + 45 ^ 71 + 181  - 117 + 58;
		intConstants[9] = 0x60 ^ 0x68;
		intConstants[10] = 171 + 151  - 303 + 158 ^ 24 + 173  - 43 + 30;
		intConstants[11] = 0x30 ^ 0x3a;
		intConstants[12] = 0x2e ^ 0x25;
		intConstants[13] = 0x3b ^ 0x72 ^ (0xe5 ^ 0xa0);
		intConstants[14] = 0x89 ^ 0xae ^ (0x7c ^ 0x56);
		intConstants[15] = 1 ^ 0xf;
		intConstants[16] = 0x9d ^ 0x92;
		intConstants[17] = 0xb6 ^ 0xa6;
		intConstants[18] = 0x30 ^ 0x21;
	}
	private static void initStrings() {
		strings = new String[intConstants[18]];
		strings[intConstants[2]] = decryptWithFullKey("54I3s2ZB0jfWkmuEM4+WGw==", "bIfsz");
		strings[intConstants[3]] = decryptWithFullKey("slfthB74iyeeq9z1tMRFxw==", "vCtWS");
		strings[intConstants[4]] = decryptWithFullKey("+kIxXyvIZ2R0OG0MOe4iPQ==", "QladJ");
		strings[intConstants[5]] = decryptDes("FksdLf+vEO4=", "LoOxD");
		strings[intConstants[1]] = xorDecode("fQ==",      "QXTNS");
		strings[intConstants[6]] = decryptWithFullKey("3E4kmq0MFiQ1+PKvTGrPvg==", "JHyRw");
		strings[intConstants[7]] = decryptWithFullKey("hD9rfGrerLgwz/G5Jk1yJJBkXyBiAgcpa6QrfPABY2s=", "XSRMP");
		strings[intConstants[8]] = decryptWithFullKey("pvwDULo3tTvP93l1vIHevVP3ohO6S/vkU/kFBpXhAJI=", "agcqH");
		strings[intConstants[9]] = decryptDes("UTspQzGBc5TAqnJo7twhJg==", "GdUEt");
		strings[intConstants[10]] = decryptDes("9Z9L6nMU9POHOudrJSRybnPqOnWpNIGS", "wrfyP");
		strings[intConstants[11]] = xorDecode("VEQWOAlYEAs9CVgLBHAYEAFCMxkKFgc+GFgXFjEYHQ==",      "xdbPl");
		strings[intConstants[12]] = decryptWithFullKey("CuX1LNYP0GJoNlmpEIUQQ+4TP/AqRJASnIYv0uwh+y4=", "IEHdi");
		strings[intConstants[13]] = xorDecode("EjQ/UU4jDghLDTYKAUsHJEYMBxwyBwkSTjYKAQQNNhIIDw==",      "Wfmkn");
		strings[intConstants[14]] = xorDecode("ETUZcWU6CGs/LDkCay0qJkc4PyQgAms=",      "TgKKE");
		strings[intConstants[15]] = decryptDes("SHp1WTglME3HH+js78DsC/JlH6ng14b/", "AJdtY");
		strings[intConstants[16]] = decryptDes("GnE4icQ6wh0=", "wztYd");
		strings[intConstants[17]] = xorDecode("aA==",      "FkfLR");
	}
	private static String xorDecode(String encoded, String key) {
		encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		StringBuilder decoded = new StringBuilder();
		int keyIndex = intConstants[2];
		for (char c : encoded.toCharArray()) {
			int encodedCharInt = (int) c;
			char keyChar = key.toCharArray()[keyIndex % (key.toCharArray()).length];
			int keyCharInt = (int) keyChar;
			decoded.append((char)(encodedCharInt ^ keyCharInt));
			keyIndex++;
		}
		return String.valueOf(decoded);
	}
	private static String decryptDes(String encoded, String key) {
		try {
			MessageDigest digest = MessageDigest.getInstance("MD5");
			SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(digest.digest(key.getBytes(StandardCharsets.UTF_8)), intConstants[9]), "DES");
			Cipher cipher = Cipher.getInstance("DES");
			cipher.init(intConstants[4], secretKeySpec);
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
			cipher.init(intConstants[4], secretKeySpec);
			return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	@Override
	public String toString() {
		String ans = strings[intConstants[2]] + _timeStamps[intConstants[2]] + strings[intConstants[3]] + _src + strings[intConstants[4]] + _dest +
				strings[intConstants[5]] + _state + strings[intConstants[1]] + _elev_index +"";
		if (isEqual(getState(), intConstants[5]))
			{ans = ans + strings[intConstants[6]] + (this.getTime(intConstants[5]) - this.getTime(intConstants[2]));}
		return ans;
	}
}
