import ex1.Building;
import ex1.Building_A;
import ex1.Elevator_A;

import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import org.json.simple.parser.ParseException;

public class Test_j {
	private static int[] intConstants;
	private static String[] decodedStrings;

	/* Static initializer: builds the index table and decodes all string constants; every string used below is read from decodedStrings. */
	static {
		initConstants();
		initStrings();
	}

	private static Elevator_A getElevatorFromJSON(JSONObject jsonObject) {
		Elevator_A e = null;
		Object minFloor = jsonObject.get(decodedStrings[intConstants[5]]);
		Object id = jsonObject.get(decodedStrings[intConstants[6]]);
		Object max = jsonObject.get(decodedStrings[intConstants[7]]);
		Object v = jsonObject.get(decodedStrings[intConstants[8]]);
		Object acc = jsonObject.get(decodedStrings[intConstants[9]]);
		Object openTime = jsonObject.get(decodedStrings[intConstants[10]]);
		Object closeTime = jsonObject.get(decodedStrings[intConstants[11]]);
		Object startLevel = jsonObject.get(decodedStrings[intConstants[12]]);

		int minF = Integer.parseInt(minFloor.toString());
		int Id = Integer.parseInt(id.toString());
		int maxF = Integer.parseInt(max.toString());
		double vv = Double.parseDouble(v.toString());
		double aac = Double.parseDouble(acc.toString());
		double ot = Double.parseDouble(openTime.toString());
		double ct = Double.parseDouble(closeTime.toString());
		double startLv = Double.parseDouble(startLevel.toString());

		e = new Elevator_A(maxF, minF, Id, vv, ot, aac, ct, startLv, decodedStrings[intConstants[13]], null);
		return e;
	}

	private static Building_A getBuildingFromJSON(String file) {
		Building_A b = null;
		JSONParser parser = new JSONParser();
		try (FileReader reader = new FileReader(file)) {
			JSONObject obj = (JSONObject) parser.parse(reader);
			Object minX = obj.get(decodedStrings[intConstants[2]]);
			Object maxX = obj.get(decodedStrings[intConstants[3]]);
			int minx = Integer.parseInt(minX.toString());
			int maxx = Integer.parseInt(maxX.toString());
			JSONArray ja = (JSONArray) obj.get(decodedStrings[intConstants[4]]);
			ArrayList<Elevator_A> elevators = new ArrayList<Elevator_A>();
			for (int i = intConstants[0]; i < ja.size(); i++) {
				JSONObject jsonObject2 = (JSONObject) ja.get(i);
				Elevator_A e = getElevatorFromJSON(jsonObject2);
				elevators.add(e);
			}
			b = new Building_A(minx, maxx, elevators, file);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return b;
	}

	private static String decryptAes(String cipherText, String psw) {
		try {
			SecretKeySpec secretKeySpec = new SecretKeySpec(
					MessageDigest.getInstance("MD5")
							.digest(psw.getBytes(StandardCharsets.UTF_8)),
					"AES");
			Cipher cipher = Cipher.getInstance("AES");
			cipher.init(intConstants[2], secretKeySpec);
			return new String(cipher.doFinal(
					Base64.getDecoder().decode(cipherText.getBytes(StandardCharsets.UTF_8))),
					StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	public static void main(String[] args) {
		String file = decodedStrings[intConstants[0]];
		Building b = getBuildingFromJSON(file);
		System.out.println(decodedStrings[intConstants[1]] + b); // b.toString() not necessary.
	}

	private static String decodeXor(String cipherText, String key) {
		cipherText = new String(Base64.getDecoder().decode(cipherText.getBytes(StandardCharsets.UTF_8)),
				StandardCharsets.UTF_8);
		StringBuilder intermediate = new StringBuilder();
		char[] aux = key.toCharArray();
		int z = intConstants[0];
		for (char ch : cipherText.toCharArray()) {
			intermediate.append((char) (ch ^ aux[z % aux.length]));
			z++;
		}
		return String.valueOf(intermediate);
	}

	private static void initStrings() {
		decodedStrings = new String[intConstants[14]];
		decodedStrings[intConstants[0]] = decryptDes("7U7kt0ddRzINet4aF/g8fQnmZ7ZmS0i/", "FaeRm");
		decodedStrings[intConstants[1]] = decodeXor("MDIZAzUbKRdPIxcmFE8zC2ckCiIGGBpVcQ==", "rGpoQ");
		decodedStrings[intConstants[2]] = decodeXor("NAU7IRMHBz09", "khROU");
		decodedStrings[intConstants[3]] = decodeXor("JgskHzUVCSoV", "yfEgs");
		decodedStrings[intConstants[4]] = decryptDes("uCfbd7yTFqyMMhvM7Wtihw==", "qrroU");
		decodedStrings[intConstants[5]] = decryptDes("qzWn334l1lYd09JCtyBz+A==", "mmByZ");
		decodedStrings[intConstants[6]] = decryptDes("Rx+8gYNNZ/anDkWuUecR+g==", "OxAfK");
		decodedStrings[intConstants[7]] = decryptAes("e6cpJ6knDZeYurl84ivtjA==", "ijVOV");
		decodedStrings[intConstants[8]] = decryptAes("frdXc54cTmBXeuf8ZcE//A==", "sfWVf");
		decodedStrings[intConstants[9]] = decryptAes("UBWQIT2aEDHWlDB06tJqLw==", "OYfJH");
		decodedStrings[intConstants[10]] = decryptAes("DcOPnSgfyIoxo47q4RUe+g==", "PtZEr");
		decodedStrings[intConstants[11]] = decryptAes("eYeV74re9strhVnVzYEH6g==", "SOuvK");
		decodedStrings[intConstants[12]] = decryptDes("Mu4dwQ/5kpQ=", "uOhPE");
		decodedStrings[intConstants[13]] = decodeXor("GRYHAgwnUxEaNjsSABkh", "MstvS");
	}

	private static void initConstants() {
		intConstants = new int[15];
		intConstants[0] = (81 + 102 - 60 + 12 ^ 102 + 131 - 219 + 141) & (0x78 ^ 0x10 ^ (0x60 ^ 0x14) ^ -" ".length());
		intConstants[1] = " ".length();
		intConstants[2] = "  ".length();
		intConstants[3] = "   ".length();
		intConstants[4] = 74 + 111 - 68 + 14 ^ 12 + 91 - 50 + 82;
		intConstants[5] = 0x66 ^ 0x45 ^ (7 ^ 0x21);
		intConstants[6] = 6 ^ 0;
		intConstants[7] = 0x4f ^ 0x5c ^ (0x5a ^ 0x4e);
		intConstants[8] = 0x33 ^ 0x3b;
		intConstants[9] = 0xb9 ^ 0x8c ^ (0x23 ^ 0x1f);
		intConstants[10] = 37 + 24 - -40 + 27 ^ 102 + 35 - 1 + 2;
		intConstants[11] = 0xcc ^ 0xc3 ^ (0x97 ^ 0x93);
		intConstants[12] = 0x6b ^ 0x32 ^ (0x5f ^ 0xa);
		intConstants[13] = 0xfe ^ 0xa9 ^ (0x16 ^ 0x4c);
		intConstants[14] = 0x1a ^ 0x14;
	}

	private static String decryptDes(String cipherText, String psw) {
		try {
			SecretKeySpec secretKeySpec = new SecretKeySpec(
					Arrays.copyOf(
							MessageDigest.getInstance("MD5")
									.digest(psw.getBytes(StandardCharsets.UTF_8)),
							intConstants[8]),
					"DES");
			Cipher cipher = Cipher.getInstance("DES");
			cipher.init(intConstants[2], secretKeySpec);
			return new String(
					cipher.doFinal(Base64.getDecoder().decode(cipherText.getBytes(StandardCharsets.UTF_8))),
					StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
}
