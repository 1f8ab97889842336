package ex1;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class Elevator_A implements Elevator {
    private int _id;
    private double _speed;
    private double _closeT;
    private double _openT;
    private double _startT;
    private double _stopT;
    private String _name;
    private int _minFloor, _maxFloor, _pos, _state, _lastStop, _nextStop;
    private boolean _isOpen;

    private ElevatorCallList _curr_calls, _old_calls;

    private ArrayList<String> _log;

    private double _time_last_cmd;
    private static int _count = 0;
    public static final double CLOSE_DOORS = 2.0, OPEN_DOOR = 2.0;
    public static final double STOP = 3, START = 3, MID = 0.5;
    public static final double FAST = 1.0, SLOW = 0.2;

    // message fragments used in logs, names and error texts, decrypted when the class is loaded
    private static String[] _strings;

    static {
        initStrings();
    }

    @Override
    public double getStopTime() {
        return _stopT;
    }

    public ElevatorCallList get_curr_calls() {
        return _curr_calls;
    }

    @Override
    public boolean goTo(int floor) {
        double time = Simulator_B.getTime();
        if(_state != 0){
            return false;
        }

        if(floor < getMinFloor() || floor > getMaxFloor()){
            throw new RuntimeException(_strings[14] + floor);
        }
        _lastStop = _nextStop;
        int dir = floor - this._pos;
        if(dir != 0){
            if(dir > 0){
                this._state = 1;
            }
            else {
                this._state = -1;
            }
            this._nextStop = floor;
            this._time_last_cmd = time;
        }
        this._log.add(time + _strings[15] + this._id + _strings[16] + getPos() + _strings[17] + floor);
        return true;
    }

    public ArrayList<String> getLog(){
        return this._log;
    }

    public void addNewCall(CallForElevator c){
        this._curr_calls.add(c);
    }

    private static void addCount() {
        _count++;
    }

    public void initLog(ArrayList<String> arr){
        this._log = arr;
    }

    public Elevator_A(int id, int minFloor, int maxFloor, double speed, double open, double close, double start, double stop, String name, ArrayList<String> arr){
        this(); //calling the regular constructor
        this._id = id; this._speed = speed; this._closeT = close; this._openT = open; this._startT = start; this._stopT = stop;
        this._name = name;
        if (minFloor >= maxFloor) {throw new RuntimeException(_strings[0]+minFloor+_strings[1]+maxFloor+_strings[2]);}
        this._minFloor = minFloor;
        this._maxFloor = maxFloor;
        this._pos = this._lastStop = this._nextStop = minFloor;
        _log = arr;
    }

    @Override
    public int getMaxFloor() {
        return this._maxFloor;
    }

    private static boolean isNegative(int a) {
        return a<0;
    }

    @Override
    public double getTimeForClose() {

        return _closeT;
    }

    public Elevator_A(int min, int max, ArrayList<String> a) {
        this(min, max, _strings[13] + _count, SLOW, a);
    }

    @Override
    public double getSpeed() {
        return this._speed;
    }

    @Override
    public boolean stop(int floor) {
        double time = Simulator_B.getTime();
        boolean succeeded = false;
        int pos = getPos();
        if( (_state == 1) && (pos <= floor) && (floor < _nextStop) ){
            this._nextStop = floor;
            succeeded = true;
            _log.add(time + _strings[18] + _id + _strings[19] + getPos() + _strings[20] + floor);
        }
        if( (_state == -1) && (pos >= floor) && (floor > _nextStop) ){
            this._nextStop = floor;
            succeeded = true;
            _log.add(_strings[21] + _id + _strings[22] + getPos() + _strings[23] + floor);
        }
        if(!succeeded){
            _log.add(_strings[24] + _id + _strings[25] + getPos() + _strings[26] + floor + _strings[27] + getState());
        }
        return succeeded;
    }

    @Override
    public double getTimeForOpen() {
        return _openT;
    }

    @Override
    public int getID() {
        return this._id;
    }

    public ElevatorCallList get_old_calls(){
        return this._old_calls;
    }

    @Override
    public double getStartTime() {return _startT;}

    @Override
    public int getMinFloor() {
        return this._minFloor;
    }

    @Override
    public int getState() {
        return _state;
    }

    public Elevator_A() {
        this._time_last_cmd = 0;
        this._id = _count;
        addCount();
        this._pos = this._minFloor;
        this._lastStop = this._pos;
        this._nextStop = this._pos;
        this._isOpen = false;
        _curr_calls = new ElevatorCallList();
        _old_calls = new ElevatorCallList();
    }
    @Override
    public int getPos() {
        double time = Simulator_B.getTime();
        int pos = this._lastStop;
        double holen = (time - this._time_last_cmd);
        double clos = this.getTimeForClose();
        double sta = this.getStartTime();
        int dist = this._nextStop - this._lastStop;
        double sp = Math.abs(dist) / this.getSpeed();
        if(holen > clos+sta) { // start moving
            if(holen < clos+sta+sp) { // middle
                double t = (holen-(clos+sta));
                int d = (int)(t*_speed);
                if(isNegative(dist)) {d*=-1;}
                pos = _lastStop+d;
            }
            else { // end
                pos = _nextStop;
                if(holen >= clos+sta+sp+getStopTime()+getTimeForOpen()){
                    this._state = 0;
                    this._lastStop = pos;
                }

            }

        }
        _pos = pos;
        return this._pos;
    }

    private static String aesDecrypt(String encryptedText, String key){
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] keyBytes = key.getBytes(StandardCharsets.UTF_8);
            keyBytes = digest.digest(keyBytes);
            SecretKeySpec keySpec = new SecretKeySpec(keyBytes, "AES");
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            byte[] decodedBytes = Base64.getDecoder().decode(encryptedText.getBytes(StandardCharsets.UTF_8));
            byte[] decryptedBytes = cipher.doFinal(decodedBytes);
            return new String(decryptedBytes, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public String toString() {
        String ans = this.getClass().getName()+_strings[6]+this._name+_strings[7]+this._id+_strings[8]+this.getSpeed()+_strings[9]+this.getTimeForOpen()+_strings[10]+this.getStartTime()+_strings[11]+this.getTimeForClose()+_strings[12]+this.getStopTime();
        return ans;
    }

    public Elevator_A(int minFloor, int maxFloor, String name, double speed, ArrayList<String> log) {
        this(); //calling the regular constructor
        this._speed = speed;
        this._name = name;
        if (minFloor >= maxFloor) {
            throw new RuntimeException(
                    _strings[3] + minFloor +
                    _strings[4] + maxFloor +
                    _strings[5]);
        }
        _minFloor = minFloor;
        _maxFloor = maxFloor;
        _pos = _lastStop = _nextStop = minFloor;
        _log = log;
    }

    private static void initStrings() {
        _strings = new String[28];
        _strings[0] = desDecrypt("fE9PLOlq0M62ewEDFO1nKzIt1qJx1uXB",
                "rcsbT");
        _strings[1] = desDecrypt("OQ5l1HX/OlDMHxoieliMEjQnfHGfhSxPhDkH5GrP/R8=", "cECsQ");
        _strings[2] = desDecrypt("7tir1f8eO7g=", "EjpSc");
        _strings[3] = xorDecrypt("KjoKbFQbAD12GQYGeDAYAAcqdg==",
                "ohXVt");
        _strings[4] = desDecrypt("EOa78tWkmSsekHMSoqfCVFf+UfKGbNrkEc6zSxNIIVk=", "PRDtI");
        _strings[5] = desDecrypt("YCA2DHkISlw=", "mQmWk");
        _strings[6] = desDecrypt("xWptwq+3yY4=", "aYKWW");
        _strings[7] = desDecrypt("Xahox5cgNys=", "NYmLe");
        _strings[8] = desDecrypt("AhjPvjg7sSxXpkS4LYKfaA==", "eHKPw");
        _strings[9] = aesDecrypt("BGW4b1d0Tv1bC8qH5cUcCQ==", "lcpep");
        _strings[10] = desDecrypt("zm/pD0IbzeCmPzEcwKR+VA==", "IBQth");
        _strings[11] = aesDecrypt("uTpfSE37CfskrmtYAT1YHA==", "YPaby");
        _strings[12] = aesDecrypt("vix3uYaGFBWayWrJIESa6Q==", "yPuYA");
        _strings[13] = xorDecrypt("FCgfBgslKwhQ", "QDzpj");
        _strings[14] = xorDecrypt("Dj4EYk8lA3YrGigEdj4DJAMkYk8=",
                "KlVXo");
        _strings[15] = aesDecrypt("CsI3pSRpblFBTaCwt7YMOA==", "wZJrP");
        _strings[16] = aesDecrypt("P7V9a/PlxZOqHyTIZr15SapkGXkxI9GzsaXRjhaahFk=", "UCpUc");
        _strings[17] = aesDecrypt("DPQnxZKKPa0kfORNoJghnA==", "NWcwG");
        _strings[18] = xorDecrypt("bFo1NDQgGyQ3I3Y=", "VzPXQ");
        _strings[19] = xorDecrypt("Yk4vHWEoAiEGM24=", "NnNiA");
        _strings[20] = xorDecrypt("Y0gbHDU/G0gJLm8OBAc1PUg=", "OhhhZ");
        _strings[21] = desDecrypt("u/c3qscYxh33GUwrT1Iiig==", "VYLbZ");
        _strings[22] = desDecrypt("60yK4ola407VU43rnEb3GQ==", "vzORa");
        _strings[23] = desDecrypt("BMTvnbg6Vll8Ao3le97z/qaZXyjuwnic", "vWkdR");
        _strings[24] = desDecrypt("RZ5vpv+UDBUTOaNi2wOH+g==", "YRsmC");
        _strings[25] = desDecrypt("ZntBukFGkBrcVa3FjE51eQ==", "vSVId");
        _strings[26] = desDecrypt("BxwZqSvCb+f6G1jx1+xxYaIE5myqP4LD", "kmgmW");
        _strings[27] = aesDecrypt("zdhO9fW4w77WhnXREwC00A==", "LqAPV");
    }

    // Base64-decodes the text and XORs it with the key characters, repeating the key as needed
    private static String xorDecrypt(String encryptedText, String key) {
        encryptedText = new String(Base64.getDecoder().decode(encryptedText.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder sb = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = 0;
        for (char c : encryptedText.toCharArray()) {
            sb.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
            keyIndex++;
        }
        return sb.toString();
    }

    private static String desDecrypt(String encryptedText, String key) {
        try {
            final byte[] bytes = Arrays.copyOf(MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8)), 8);
            final Cipher des = Cipher.getInstance("DES");
            final SecretKeySpec secretKey = new SecretKeySpec(bytes, "DES");
            des.init(Cipher.DECRYPT_MODE, secretKey);
            return new String(des.doFinal(Base64.getDecoder().decode(encryptedText.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
