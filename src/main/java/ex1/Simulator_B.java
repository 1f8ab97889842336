package ex1;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.Scanner;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import org.json.simple.parser.ParseException;

public class Simulator_B {
	private static int _case;
	private static Building _building;
	private static double _startTime,_endTime, _dt, _time;
	private static boolean _isRunning;
	private static ArrayList<String> _log;
	private static long _pad;
	private static Simulator_B _sim = null;
	private static ElevatorCallList _calls;
	private static ElevatorCallList _allCalls;
	private static ElevatorAlgo _algo;
	private static String _codeOwner = null, _calls_name, _building_name;
	private static int[] constants;
	private static String[] strings;

	static {
		initConstants();
		initStrings();
		_case = constants[1];
		_pad = -187553537L;
	}

	public static void initData(String building, String calls) {
		initData2(building, calls);

	}

	public static boolean isRunning() {
		return _isRunning;
	}

	private static void initData2(String b, String c) {
		_building_name = b;
		_calls_name = c;
		_startTime = 0;
		_endTime = -1;
		_log = new ArrayList<>();
		_building = readBuilding(b);
		for (int i = constants[1]; i < _building.numberOfElevators(); i++) {
			Elevator_A ea = (Elevator_A) _building.getElevator(i);
			ea.initLog(_log);
		}
		try {
			_calls = readFromTextFile(c);
			sort(_calls);
			CallForElevator last = _calls.get(_calls.size() - constants[0]);
			_endTime = last.getTime(constants[1]) + 120;
		} catch (Exception e) {
			System.err.println(strings[1] + c);
			System.err.println(strings[2]);
			System.exit(constants[3]);
		}
		_allCalls = new ElevatorCallList(_calls);
		new Simulator_B(_building, _startTime, _endTime, 1, _calls);
		_algo = new ElevAlgo_Simple(_building);

	}

	private Simulator_B(Building b, double startTime, double endTime, double dt, ElevatorCallList ecl) {
		_building = b;
		_startTime = startTime;
		_endTime = endTime;
		_dt = dt;
		_calls = ecl;
		_time = _startTime;
		_isRunning = constants[1] != 0;
		log(strings[6]);
		log(strings[7] + b);
		log(strings[8] + _startTime + strings[9] + _endTime + strings[10] + _dt);
		log(strings[11] + _calls);
		_algo = new ElevAlgo_Simple(_building);
	}

	public static void sort(ElevatorCallList calls) {
		sort(calls, constants[1]);
	}

	public static void sort(ElevatorCallList calls, int stage) {
		Collections.sort(calls, getCallComp(stage));
	}

	public static Comparator<CallForElevator> getCallComp() {
		return getCallComp(constants[1]);
	}

	public static Comparator<CallForElevator> getCallComp(int stage) {
		return new CallComp(stage);
	}

	private static class CallComp implements Comparator<CallForElevator> {
		private int _stage;
		private static int[] stages;

		private CallComp() {
			this(stages[0]);
		}

		private CallComp(int stage) {
			_stage = stages[0];
			if (stage >= 0 && stage <= stages[1]) {
				_stage = stage;
			}

		}

		static {
			stages = new int[4];
			stages[0] = 0;
			stages[1] = "   ".length();
			stages[2] = -" ".length();
			stages[3] = " ".length();

		}

		@Override
		public int compare(CallForElevator c1, CallForElevator c2) {
			int t = stages[0];
			double dt = c2.getTime(_stage) - c1.getTime(_stage);
			if (dt > 0) {
				t = stages[2];
			}
			if (dt < 0) {
				t = stages[3];
			}
			return t;
		}
	}

	public static void stop() {
		_isRunning = constants[1] != 0;
	}

	public static void setCodeOwner(String owner) {
		if (_codeOwner == null) {
			_codeOwner = owner;
		} else {
			System.err.println(strings[0]);
		}
	}

	public static void runSim() {
		startSim();
		log(strings[13]);
		printSim();
		int ind = constants[1];
		while (isRunning()) {
			ArrayList<Call_A> currCalls = getCurrCalls();
			if (currCalls != null) {
				int i = constants[1];
				while (currCalls != null && i < currCalls.size()) {
					Call_A c = currCalls.get(i);
					int elev = c.allocatedTo();
					if (elev < 0 || elev >= _building.numberOfElevators()) {
						throw new RuntimeException(strings[14] + elev);
					}
					Elevator_A ea = (Elevator_A) _building.getElevator(elev);
					ea.addNewCall(c);
					c.allocateElevetor(elev);
					log(c + strings[15] + elev);
					ind++;
					i += constants[0];
				}
			}
			ind = constants[1];

			while (ind < _building.numberOfElevators()) {
				Elevator_A elev = (Elevator_A) _building.getElevator(ind);
				updateElev(elev);
				_algo.cmdElevator(ind);
				ind += constants[0];
			}
			nextTimeStamp();
		}
	}

	public static ElevatorCallList readFromTextFile(String fileName) {
		ElevatorCallList ecl = null;
		try {
			ecl = new ElevatorCallList();
			File file = new File(fileName);
			Scanner sc = new Scanner(file);
			while (sc.hasNextLine()) {
				String l = sc.nextLine();
				Call_A c = parseString(l);
				System.out.println(l);
				ecl.add(c);
			}
			sc.close();
		} catch (FileNotFoundException e) {
			System.out.println(strings[3]);
			e.printStackTrace();
		}
		return ecl;
	}

	private static Call_A parseString(String line) {
		Call_A c = null;
		if (line != null && line.length() >= constants[5]) {
			final String k = strings[5];
			String[] s2 = line.split(k);
			double t = Double.parseDouble(s2[constants[0]]);
			int src = Integer.parseInt(s2[constants[2]]);
			int dest = Integer.parseInt(s2[constants[4]]);
			int weight = Integer.parseInt(s2[constants[6]]);
			c = new Call_A(t, src, dest, weight);
		} else {
			throw new RuntimeException(strings[4] + line);
		}
		return c;

	}

	private static void updateElev(Elevator_A elev) {
		int pos = elev.getPos();
		if (elev.getState() == constants[1]) {
			int ind = constants[1];
			ElevatorCallList clog = elev.get_curr_calls();
			while (ind < clog.size()) {
				boolean toRemove = constants[1] != 0;
				Call_A c = (Call_A) clog.get(ind);
				if (c.getState() == constants[2] && pos == c.getDest()) {
					toRemove = constants[0] != 0;
					c.reachedSDest();
					log(strings[16] + elev.getID() + strings[17] + pos + strings[18] + c);
					elev.get_old_calls().add(c);
					clog.remove(ind);
				}
				if (c.getState() == constants[0] && pos == c.getSrc()) {
					c.reachedSrc();
					log(strings[19] + elev.getID() + strings[20] + pos + strings[21] + c);

				}
				if (!toRemove) {
					ind += constants[0];
				}
			}
		}
	}

	/// Reads a JSON file and converts it to a Building object
	private static Building readBuilding(String JSONFileName) {
		return getBuildingFromJSON(JSONFileName);
	}

	private static Elevator_A getElevatorFromJSON(JSONObject json) {
		Elevator_A ans = null;
		Object min = json.get(strings[47]);
		Object max = json.get(strings[48]);
		int min_floor = Integer.parseInt(min.toString());
		int max_floor = Integer.parseInt(max.toString());
		Object id = json.get(strings[49]);
		int ID = Integer.parseInt(id.toString());
		Object sa = json.get(strings[50]);
		double speed = Double.parseDouble(sa.toString());
		Object os = json.get(strings[51]);
		double openTime = Double.parseDouble(os.toString());
		Object cs = json.get(strings[52]);
		double closeTime = Double.parseDouble(cs.toString());
		Object sas = json.get(strings[53]);
		double startTime = Double.parseDouble(sas.toString());
		Object sps = json.get(strings[54]);
		double stopTime = Double.parseDouble(sps.toString());
		ans = new Elevator_A(ID, min_floor, max_floor, speed, closeTime, openTime, startTime, stopTime, strings[55],
				null);
		return ans;
	}

	private static Building_A getBuildingFromJSON(String JSONFileName) {
		Building_A b = null;
		JSONParser parser = new JSONParser();
		try (FileReader reader = new FileReader(JSONFileName)) {
			Object obj = parser.parse(reader);
			JSONObject json = (JSONObject) obj;
			Object min = json.get(strings[44]);
			Object max = json.get(strings[45]);
			int min_floor = Integer.parseInt(min.toString());
			int max_floor = Integer.parseInt(max.toString());
			JSONArray element_list = (JSONArray) json.get(strings[46]);
			ArrayList<Elevator_A> l = new ArrayList<Elevator_A>();
			for (int i = constants[1]; i < element_list.size(); i++) {
				JSONObject ej = (JSONObject) element_list.get(i);
				Elevator_A el = getElevatorFromJSON(ej);
				el.initLog(_log);
				l.add(el);
			}
			b = new Building_A(min_floor, max_floor, l, JSONFileName);
		} catch (IOException | ParseException e) {
			throw new RuntimeException(e);
		}
		return b;
	}

	private static void log(String msg) {
		String time = getTime() + strings[12] + msg;
		_log.add(time);

	}

	private static void nextTimeStamp() {
		if (isRunning()) {
			_time = _time + _dt;
		}
		if (compareDoubles(_time, _endTime) >= 0 || numberOfActiveCalls() == 0) {
			if (compareOrdered(_time, _endTime) < 0) {
				_endTime = _time;
			}
			stop();
		}

	}

	private static double waitTime(Call_A c) {
		double ans = -1;
		double ct = _endTime, st = c.getTime(constants[0]);
		if (c.getState() == constants[4]) {
			ct = c.getTime(constants[4]);
		}
		ans = ct - st;
		return ans;
	}

	private static int numberOfActiveCalls() {
		int ans = constants[1];
		for (int ind = constants[1]; ind < _allCalls.size(); ind++) {
			CallForElevator c = _allCalls.get(ind);
			if (c.getState() != constants[4]) {
				ans++;
			}
		}
		return ans;
	}

	public static void writeAllCalls(String file) {
		writeAllCallsToTextFile(file, strings[31] + _case + strings[32], _allCalls);

	}

	public static void writeLog(String file) {
		writeAllCallsToTextFile(file, strings[33] + _building_name + strings[34] + _calls_name, _log);
	}

	private static void writeAllCallsToTextFile(String file, String title, ArrayList t) {
		if (isRunning()) {
			return;
		}
		try (FileWriter fw = new FileWriter(file)) {
			fw.write(title + strings[35]);
			int i = constants[1];
			while (i < t.size()) {
				String e = t.get(i).toString();
				fw.write(e + strings[36]);
				i += constants[0];
			}
		} catch (IOException e) {
			System.out.println(strings[37] + file);
			e.printStackTrace();
		}
	}

	public static void report(String summaryFileName) {

		if (!isRunning()) {
			double all_time = 0;
			int active = constants[1];
			for (int i = constants[1]; i < _allCalls.size(); i += constants[0]) {
				Call_A ci = (Call_A) _allCalls.get(i);
				if (ci.getState() != constants[4]) {
					active += constants[0];
				}
				double wt = waitTime(ci);
				all_time += wt;
			}
			double avg = all_time / _allCalls.size();
			long x = certificate(avg, active);
			String ans = strings[22];
			ans += strings[23] + _codeOwner + strings[24] + _building_name + strings[25] + _calls_name + strings[26]
					+ all_time + strings[27] + avg + strings[28] + active + strings[29] + x;

			log(ans);
			if (summaryFileName != null) {
				writeLog(summaryFileName);
			}
			System.out.println(ans);
		}
	}

	private static long certificate(double c, int active_count) {
		long p = _pad;
		if (_codeOwner == null) {
			p ^= System.currentTimeMillis();
		} else {
			Long co = Long.parseLong(_codeOwner.split(strings[30])[constants[1]]);
			p ^= co;
		}
		Long ca = (long) c * 3453331L;
		p ^= ca;
		p ^= (long) (Math.pow(7.3890560989306495, _case + constants[4]));
		p ^= (long) (Math.pow(active_count, 3.1));
		return p;

	}

	private static int compareDoubles(double x1, double x2) {
		int ans = -1;
		if (x1 > x2) {
			ans = 1;
		} else if (x1 == x2) {
			ans = 0;
		}
		return ans;
	}

	private static int compareTimes(double t1, double t2) {
		int ans = -1;
		if (t1 > t2) {
			ans = 1;
		} else if (t1 < t2) {
			ans = -1;
		} else if (t1 == t2) {
			ans = 0;
		}
		return ans;
	}

	private static int compareSigned(double a, double b) {
		int ans = 1;
		if (a == b) {
			ans = 0;
		}
		if (a < b) {
			ans = -1;
		}
		return ans;
	}

	private static int compareOrdered(double a, double b) {
		int ans = 1;
		if (a == b) {
			ans = 0;
		}
		if (a < b) {
			ans = -1;
		}
		return ans;
	}

	private static void printSim() {
		System.out.println(strings[38]);
		System.out.println(strings[39] + _startTime + strings[40] + _endTime + strings[41] + _dt);
		System.out.println(strings[42] + _building);
		System.out.println(strings[43] + _calls);
	}

	private static void startSim() {
		if (compareTimes(_time, _startTime) == 0 && !isRunning()) {
			_isRunning = constants[0] != 0;
		}
	}

	public static Building getBuilding() {
		return _building;
	}

	public static ElevatorAlgo getAlgo() {
		return _algo;
	}

	private static ArrayList<Call_A> getCurrCalls() {
		ArrayList<Call_A> ans = null;
		while (!_calls.isEmpty() && compareSigned(_calls.get(constants[1]).getTime(constants[1]), getTime()) <= 0) {
			if (ans == null) {
				ans = new ArrayList<Call_A>();
			}
			ans.add((Call_A) _calls.remove(constants[1]));
		}
		return ans;
	}

	public static double getTime() {
		return _time;
	}

	private static void initConstants() {
		constants = new int[58];
		int cnt = -1;
		constants[++cnt] = 1;// 0
		constants[++cnt] = 0;// 1
		constants[++cnt] = 2;// 2
		constants[++cnt] = -1;// 3
		constants[++cnt] = 3;// 4
		constants[++cnt] = 4;// 5
		constants[++cnt] = 5;// 6
		constants[++cnt] = 6;// 7
		constants[++cnt] = 7;// 8
		constants[++cnt] = 8;// 9
		constants[++cnt] = 9;// 10
		constants[++cnt] = 10;// 11
		constants[++cnt] = 11;// 12
		constants[++cnt] = 12;// 13
		constants[++cnt] = 13;// 14
		constants[++cnt] = 14;// 15
		constants[++cnt] = 15;// 16
		constants[++cnt] = 16;// 17
		constants[++cnt] = 17;// 18
		constants[++cnt] = 18;// 19
		constants[++cnt] = 19;// 20
		constants[++cnt] = 20;// 21
		constants[++cnt] = 21;// 22
		constants[++cnt] = 22;// 23
		constants[++cnt] = 23;// 24
		constants[++cnt] = 24;// 25
		constants[++cnt] = 25;// 26
		constants[++cnt] = 26;// 27
		constants[++cnt] = 27;// 28
		constants[++cnt] = 28;// 29
		constants[++cnt] = 29;// 30
		constants[++cnt] = 30;// 31
		constants[++cnt] = 31;// 32
		constants[++cnt] = 32;// 33
		constants[++cnt] = 33;// 34
		constants[++cnt] = 34;// 35
		constants[++cnt] = 35;// 36
		constants[++cnt] = 36;// 37
		constants[++cnt] = 37;// 38
		constants[++cnt] = 38;// 39
		constants[++cnt] = 39;// 40
		constants[++cnt] = 40;// 41
		constants[++cnt] = 41;// 42
		constants[++cnt] = 42;// 43
		constants[++cnt] = 43;// 44
		constants[++cnt] = 44;// 45
		constants[++cnt] = 45;// 46
		constants[++cnt] = 46;// 47
		constants[++cnt] = 47;// 48
		constants[++cnt] = 48;// 49
		constants[++cnt] = 49;// 50
		constants[++cnt] = 50;// 51
		constants[++cnt] = 51;// 52
		constants[++cnt] = 52;// 53
		constants[++cnt] = 53;// 54
		constants[++cnt] = 54;// 55
		constants[++cnt] = 55;// 56
		constants[++cnt] = 56;// 57
	}

	private static void initStrings() {
		strings = new String[constants[57]];
		strings[0] = decodeXor("Ah4zeWIzJARjISgoBGMtMCIEMWIuP0EiLjUpACc7Zz8ENw==", "GLaCB");
		strings[1] = decryptAes("l/lcEiXhUTBszJcswDWO+Vx1Ke17ToLm3FG2tL7n4VS/MMlueY8ixhpTHLWvkMB2", "fAwsF");
		strings[2] = decodeXor("Bx8VWEU2JSJCFisgMg4ENiQoDEUxOSgSFg==", "BMGbe");
		strings[3] = decryptAes("gpFLH/OsG9bq+eRoB6sAvzA5FSaKWOmqM+mzw2qfEgM=", "DiSmT");
		strings[4] = decodeXor("MSIzfHQDAg4oM1QTACo4VBwIKDFOUA==", "tpaFT");
		strings[5] = decryptDes("dPKcq0ji/wc=", "hZVnq");
		strings[6] = decryptDes("5cdEOeOD+skhb5kkIXVx1w==", "qVGkq");
		strings[7] = decodeXor("CBMrDigjCCVYbA==", "JfBbL");
		strings[8] = decryptDes("1ybUivlL7Z1Bpo1AZbhPrw==", "cnkKl");
		strings[9] = decryptAes("fJgNZX3FEV56+HTkzKb+bw==", "HINBx");
		strings[10] = decryptAes("tCpsfUqKcrzh2BmV/XLB2w==", "ZsOtZ");
		strings[11] = decryptAes("Z9BAG31jHyLogHPkVtugrA==", "xxplM");
		strings[12] = decryptDes("ibp7u0gPDvQ=", "ulSxd");
		strings[13] = decodeXor("JwoePh8VFxokHVQQByoBABA=", "tcsKs");
		strings[14] = decodeXor("NyUHV00GHzBNDwceOQkEHBB1BQwBVzsCTRcbMBsMBhgnTQ==", "rwUmm");
		strings[15] = decryptDes("TP/7vA4Lmx3XLPNhyDhItkG9jb0n+w7Y+w1CIwlK4bw=", "TptMG");
		strings[16] = decodeXor("JB8WOzUVHAFt", "assMT");
		strings[17] = decryptDes("5NKoRptMljWVDBxZX/VDbA==", "dHGLQ");
		strings[18] = decodeXor("b2E5KQIvYT4nACZ7eg==", "CAZHn");
		strings[19] = decryptDes("bpN8P/xuohBnK34Kt4F1dA==", "iJdIq");
		strings[20] = decryptDes("+Ee7UFjI8VtcM3jWOi4DoA==", "BoeXm");
		strings[21] = decryptDes("8+1u8LN1QjNT7sW8dU2LPw5TsqKqzwvV", "zZJyd");
		strings[22] = decryptAes("rAG2PBCWd7cjpymaqPuUCQ==", "BxJaQ");
		strings[23] = decryptDes("LYa+4Z9PR+OmsUIMmikASQ==", "BmNRZ");
		strings[24] = decryptAes("xvZmGasBunrj0R+RIsocZg==", "MhDiv");
		strings[25] = decodeXor("SG83DioIPG5P", "dOToF");
		strings[26] = decryptAes("W5VUXcNIk0m4QxFoAwDYUlX7ObkhZ8+qnELiVe3tK6s=", "ySZDA");
		strings[27] = decryptDes("qPvV2vGt7fzSI3n8HVPL3yRuQGLgX+D4qilhT2uK0fE=", "Tjgri");
		strings[28] = decodeXor("fWUOMxk9Nk08GiVlCT0bNH9N", "QEmRu");
		strings[29] = decryptDes("wwr0zgLoGF67Py03orHdDg==", "YLnpI");
		strings[30] = decryptDes("AGd2L8fAzUM=", "RmhmD");
		strings[31] = decryptDes("QzdRoClISEZ4g/7z0zOcbEMeHt+u7/8X", "rgFZb");
		strings[32] = decodeXor("RUYpBSMAAmkQKAgLaRczBkIhATIRQjYQIBELaQEtABgkEC4XQjENLABOMQUqAABs", "enEdA");
		strings[33] = decryptDes("huW+XkVof33vvjCOROLeIl+2wSjDJgHk", "plYAT");
		strings[34] = decryptDes("6cin9J9rg1fZyWiLfTLnmA==", "YpEEe");
		strings[35] = decodeXor("YA==", "jXHux");
		strings[36] = decryptAes("QdeYijA83MseGA6q70Yxhg==", "luHmI");
		strings[37] = decryptDes("LRvVJCKZxs483Wy0UEEZ96n1CBOU8+xfw4EEv6LFXx0=", "oPLpO");
		strings[38] = decodeXor("ORkaHQQLBB4HBlA=", "jpwhh");
		strings[39] = decodeXor("IS0AGT9yLQgGLmh5", "RYakK");
		strings[40] = decryptDes("1YDveFvsYv6FPzfu5JqmpA==", "GhSTq");
		strings[41] = decodeXor("RUMREUBJ", "icuez");
		strings[42] = decodeXor("AyUEOhwoPgpsWA==", "APmVx");
		strings[43] = decryptAes("ZxFdU1GbCOB3GmNN1FKe+w==", "waTAE");
		strings[44] = decodeXor("KTUTHQoaNxUB", "vXzsL");
		strings[45] = decodeXor("OwgZAjAIChcI", "dexzv");
		strings[46] = decryptAes("L2Dgn3GGf4ffbAENAP5fSA==", "VyIBK");
		strings[47] = decryptDes("DOVym4b4w+CpQFEqyapisw==", "RuRvJ");
		strings[48] = decryptAes("SSHFhKBW/4uhcYq0ZBahkA==", "RErnv");
		strings[49] = decodeXor("Bh4l", "YwAoF");
		strings[50] = decryptAes("w2/OpHOj5rGLdL+5JTHtdQ==", "zeCyU");
		strings[51] = decryptDes("1w/j2no4Aqc=", "LnHsy");
		strings[52] = decodeXor("NgUKIys9", "ijzFE");
		strings[53] = decryptAes("I8FWI7L2F0CGbfjgBFJqmA==", "TnZnx");
		strings[54] = decodeXor("LyoBCTok", "pYufJ");
		strings[55] = decodeXor("AQIKG2EuPSAjID8+Nw==", "KQEUA");

	}

	// Base64-decodes the text and XORs it with the repeating key
	private static String decodeXor(String encoded, String key) {
		encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)),
				StandardCharsets.UTF_8);
		StringBuilder ans = new StringBuilder();
		char[] keyChars = key.toCharArray();
		int i = constants[1];
		for (char c : encoded.toCharArray()) {
			ans.append((char) (c ^ keyChars[i % keyChars.length]));
			i++;
		}
		return String.valueOf(ans);
	}

	private static String decryptDes(String str, String key) {
		String ans = null;
		try {
			// Create key and cipher
			MessageDigest md = MessageDigest.getInstance("MD5");
			byte[] digestOfPassword = md.digest(key.getBytes(StandardCharsets.UTF_8));
			byte[] keyBytes = Arrays.copyOf(digestOfPassword, 8 * 1);
			SecretKeySpec desKey = new SecretKeySpec(keyBytes, "DES");
			Cipher cipher = Cipher.getInstance("DES");
			cipher.init(Cipher.DECRYPT_MODE, desKey);

			// decode with base64 to get bytes
			ans = new String(cipher.doFinal(Base64.getDecoder().decode(str.getBytes(StandardCharsets.UTF_8))),
					StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ans;
	}

	private static String decryptAes(String text, String key) {
		String ans = null;
		try {
			// Create key and cipher
			MessageDigest md = MessageDigest.getInstance("MD5");
			byte[] digestOfPassword = md.digest(key.getBytes(StandardCharsets.UTF_8));
			SecretKeySpec secretKey = new SecretKeySpec(digestOfPassword, "AES");
			Cipher cipher = Cipher.getInstance("AES");
			cipher.init(Cipher.DECRYPT_MODE, secretKey);

			// decode with base64 to get bytes
			ans = new String(cipher.doFinal(Base64.getDecoder().decode(text.getBytes(StandardCharsets.UTF_8))),
					StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ans;
	}

}
