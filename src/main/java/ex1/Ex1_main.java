package ex1;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class Ex1_main {
	public static Long ID0 = 123456789L, ID1 = null, ID2 = null; // for example
	static private String[] strings;

	static {
		initStrings();
	}

	// the program's texts are stored encoded and decoded when the class is loaded
	private static void initStrings() {
		strings = new String[14];
		strings[0] = xorDecode("OD4VHhJXbR4YAQxtWRMWH20AGAUKKABWEhV8WhMWH21IFgADKAZZHgk+WFkdAiQaHBNNLw1ZVUFvSllLDzgdFRMEIxNXHR4iGkdXUS4VFRsebRIQGwhzVCJLASITWREEIRFHKg==","mMtyw");
		strings[1] = decryptDes("W2slkKPzYtX+Sj/fTbIglPKroRzVwDUc","BJnfT");
		strings[2] = decryptCipher("4MEVNmbW8EJY76uT76qdHQ==","OdvbB");
		strings[3] = decryptDes("oNG/0Rx+xyn0w41VQQQQFONoKpquKExm","ypbkk");
		strings[4] = xorDecode("FTMiC1oSMzoGBl8xJRw=","qRVju");
		strings[5] = decryptCipher("EST3K4ORxFkDg1FkCRYFZusAOY804muyDK+bqByZ8D4=","yEZhj");
		strings[6] = decryptCipher("UUDI7tj5O/Y0FCHxy/YRcvEEfwNbQ/UVmGH0yGDt0rY=","SpZkw");
		strings[7] = decryptCipher("TlNd5avFpkYLfWzl7EEmDQ==","qOPMt");
		strings[8] = decryptCipher("lFrvcTgwEuSiUje+e3F1OA==","miKpZ");
		strings[9] = xorDecode("Bi1IPRAiORURLCA0Cgcs","CUybs");
		strings[10] = xorDecode("YRUQMQ==","OvcGh");
		strings[11] = decryptCipher("InWEPm8gUxeNUuAQX2HtIA==","FHWgY");
		strings[12] = decryptCipher("hkk4sTcBahqZhsz7puBFGw==","vJTei");
		strings[13] = decryptCipher("A5XVprmKapuO4GkZWB5MnQ==","xiovk");
	}

	private static void main1(String[] args) {
		String code_owner = codeOwner();
		Simulator_B.setCodeOwner(code_owner);
		int num = 2;
		System.out.println(new StringBuilder(strings[2]).append(num).append(strings[3]).toString());
		String output = strings[4];
		String input = strings[5];
		Simulator_B.initData(input, output);

		@SuppressWarnings("unused")
		ElevAlgo_Simple algo = new ElevAlgo_Simple(Simulator_B.getBuilding());


		Simulator_B.runSim();
		long t2 = System.currentTimeMillis();
		String report = new StringBuilder(strings[6]).append(num).append(strings[7]).append(t2).append(strings[8]).toString();

		Simulator_B.report(report); 
		{
			Simulator_B.writeAllCalls(new StringBuilder(strings[9]).append(num).append(strings[10]).toString());
		}
	}


	/**
	 * Runs the simulation with the arguments from the command line
	 * @param a - args from the command line
	 */
	public static void main(String[] a) {
		if(a != null && a.length >= 3) {
			parseNrun(a);
		}else {
			throw new RuntimeException(strings[0]);

		}
	}

	private static void parseNrun(String [] a) {
		if(a != null && a.length >= 3) {
			String code = a[0];
			String building = a[1];
			String calls = a[2];
			String export_log = null;
			if(a.length > 3) {
				export_log = a[3];
			}	
			Simulator_B.setCodeOwner(code);
			Simulator_B.initData(building, calls);

			Simulator_B.runSim();
			// write the report only if a log path was given
			if(isNotNull(export_log)) {
				Simulator_B.report(export_log);
			}

		}else {
			throw new RuntimeException(strings[1]);
		}
	}

	private static boolean isNotNull(Object o) {
		return o!=null;
	}

	private static String xorDecode(String string, String key) {
		string = new String(Base64.getDecoder().decode(string.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		StringBuilder decoded = new StringBuilder();
		int k = 0;
		char[] keyChars = key.toCharArray();
		for(char item: string.toCharArray()) {
			decoded.append(((char)(item ^ keyChars[k%keyChars.length]))); 
			k++;
		}
		return String.valueOf(decoded);
	}


	private static String decryptCipher(String string, String A) {
		try {
			SecretKeySpec key = new SecretKeySpec((MessageDigest.getInstance("MD5")).digest(A.getBytes(StandardCharsets.UTF_8)), "AES");
			Cipher cipher = Cipher.getInstance("AES");
			cipher.init(Cipher.DECRYPT_MODE, key);
			String decryptedString = new String(cipher.doFinal(Base64.getDecoder().decode(string.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
			return decryptedString;
		} 
		catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	private static String decryptDes(String string, String A) {
		try {
			SecretKeySpec key = new SecretKeySpec(Arrays.copyOf((MessageDigest.getInstance("MD5")).digest(A.getBytes(StandardCharsets.UTF_8)), 8), "DES");
			Cipher cipher = Cipher.getInstance("DES");
			cipher.init(Cipher.DECRYPT_MODE, key);
			String decryptedString = new String(cipher.doFinal(Base64.getDecoder().decode(string.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
			return decryptedString;
		} 
		catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 
	 * @return code owner
	 */
	private static String codeOwner() {
		String codeOwner = strings[11];
		if(isNotNull(ID0)) {
			codeOwner =  "" + ID0;
		}
		if(isNotNull(ID1)) {
			codeOwner += strings[12] + ID1;
		}
		if(isNotNull(ID2)) {
			codeOwner += strings[13] + ID2;
		}
		return codeOwner;
	}
}
