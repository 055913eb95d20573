/*
 * Stores integers and string sets in two private SharedPreferences files opened by the
 * constructor, passing most values through a StringCipher built from two decoded strings just
 * before use. Writers put a value under one or more keys, sometimes across both files. The
 * matching reader rebuilds the same cipher from the same decode arguments and reads the same key.
 * The readConsistentValue methods and isMigrationComplete read three copies and trust a value only
 * when all three agree. The cipher fields are shared, but every method that uses one assigns it
 * first, so no call relies on a cipher left by an earlier call.
 */
package app.settings.store;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.activity.result.a_2;

import app.util.StringDecoder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * Keeps values in two private preference files, often as several copies of one value. Every method
 * that enciphers builds a fresh StringCipher from two decoded strings right before using it.
 */
public class SecurePrefsStore {

    /**
     * Both are set once in the constructor and never reassigned in this class; every other method
     * reads them or their aliases, so any method called before construction finishes would see
     * null.
     */
    public SharedPreferences primaryPrefs, secondaryPrefs;
    /** The names callers use for the two files: prefs, mainPrefs, preferences = primary; backupPrefs, mirrorPrefs = secondary. */
    public SharedPreferences prefs, mainPrefs, preferences, backupPrefs, mirrorPrefs;
    /**
     * Each method that touches one of these assigns it a new StringCipher first, so the value held
     * between calls is whatever the last method built; none of them carries meaning from one call
     * to the next.
     */
    public StringCipher firstSessionCipher, secondSessionCipher, thirdSessionCipher, valueCipher, setCipher, firstSyncCipher, secondSyncCipher, thirdSyncCipher;
    public StringCipher cipher, sessionCipher, firstCipher, secondCipher, thirdCipher;

    static {
        StringDecoder.decode(-56626211491680L);
    }

    /**
     * Opens both preference files. Every other method assumes primaryPrefs and secondaryPrefs are
     * set, so the Context must be able to open SharedPreferences.
     */
    public SecurePrefsStore(Context context){
        StringDecoder.decode(-36061908078432L);
        StringDecoder.decode(-36079087947616L);
        StringDecoder.decode(-36100562784096L);
        StringDecoder.decode(-36147807424352L);
        StringDecoder.decode(-36207936966496L);
        StringDecoder.decode(-36268066508640L);
        StringDecoder.decode(-36336785985376L);
        StringDecoder.decode(-36392620560224L);
        StringDecoder.decode(-36465635004256L);
        StringDecoder.decode(-36530059513696L);
        StringDecoder.decode(-36607368925024L);
        StringDecoder.decode(-36654613565280L);
        StringDecoder.decode(-36727628009312L);
        StringDecoder.decode(-36779167616864L);
        StringDecoder.decode(-36830707224416L);
        StringDecoder.decode(-36873656897376L);
        StringDecoder.decode(-36916606570336L);
        StringDecoder.decode(-36963851210592L);
        StringDecoder.decode(-37011095850848L);
        StringDecoder.decode(-37054045523808L);
        StringDecoder.decode(-37096995196768L);
        StringDecoder.decode(-37144239837024L);
        StringDecoder.decode(-37191484477280L);
        StringDecoder.decode(-37238729117536L);
        StringDecoder.decode(-37285973757792L);
        StringDecoder.decode(-37333218398048L);
        StringDecoder.decode(-37376168071008L);
        StringDecoder.decode(-37423412711264L);
        StringDecoder.decode(-37470657351520L);
        StringDecoder.decode(-37517901991776L);
        StringDecoder.decode(-37565146632032L);
        StringDecoder.decode(-37612391272288L);
        StringDecoder.decode(-37659635912544L);
        StringDecoder.decode(-37706880552800L);
        StringDecoder.decode(-37754125193056L);
        StringDecoder.decode(-37801369833312L);
        StringDecoder.decode(-37848614473568L);
        StringDecoder.decode(-37895859113824L);
        StringDecoder.decode(-37943103754080L);
        StringDecoder.decode(-37990348394336L);
        StringDecoder.decode(-38037593034592L);
        StringDecoder.decode(-38084837674848L);
        StringDecoder.decode(-38132082315104L);
        StringDecoder.decode(-38175031988064L);
        StringDecoder.decode(-38217981661024L);
        StringDecoder.decode(-38265226301280L);
        StringDecoder.decode(-38286701137760L);
        StringDecoder.decode(-38329650810720L);
        StringDecoder.decode(-38372600483680L);
        StringDecoder.decode(-38419845123936L);
        StringDecoder.decode(-38445614927712L);
        StringDecoder.decode(-38492859567968L);
        StringDecoder.decode(-38540104208224L);
        StringDecoder.decode(-38587348848480L);
        // MODE_PRIVATE limits the file to this app. The two decoded names must differ; with the
        // same name both fields would hold one file, and the three-copy checks would no longer
        // compare copies across files.
        this.primaryPrefs = context.getSharedPreferences(StringDecoder.decode(-38668953227104L), Context.MODE_PRIVATE);
        this.secondaryPrefs = context.getSharedPreferences(StringDecoder.decode(-38686133096288L), Context.MODE_PRIVATE);
        // Chained assignment runs right to left, so all three names point to the object
        // primaryPrefs holds now; a later change to primaryPrefs would not move these aliases.
        prefs = mainPrefs = preferences = primaryPrefs;
        backupPrefs = mirrorPrefs = secondaryPrefs;
    }

    /**
     * getStoredLevel decodes the same number this passes to PrefsHelpers.putInt and reads that key
     * as a plain int, defaulting to 0.
     */
    public void storeValueA(int val) {
        // This method never applies or commits the editor itself. The fresh editor and the value
        // are passed straight to PrefsHelpers.putInt.
        PrefsHelpers.putInt(-40275270995808L, primaryPrefs.edit(), val);
    }
    public void storeValueB(int val) {
        PrefsHelpers.putInt(-44810756460384L, primaryPrefs.edit(), val);
    }
    /**
     * readValueC rebuilds this cipher from the same two decode arguments and reads the same key,
     * so any change to the arguments or key here must be made there too.
     */
    public void storeValueC(int val) {
        valueCipher = new StringCipher(StringDecoder.decode(-47306132459360L), StringDecoder.decode(-47379146903392L));
        SharedPreferences.Editor primaryEditor = primaryPrefs.edit();
        // primaryEditor is not applied in this method, so whether the value is persisted rests on a_2.g.
        a_2.g(val, valueCipher, primaryEditor, StringDecoder.decode(-47452161347424L));
    }
    /**
     * Pairs with readValueD, which builds the same cipher and reads the same key; keep the two in
     * step.
     */
    public void storeValueD(int val) {
        valueCipher = new StringCipher(StringDecoder.decode(-47795758731104L), StringDecoder.decode(-47868773175136L));
        SharedPreferences.Editor primaryEditor = primaryPrefs.edit();
        a_2.g(val, valueCipher, primaryEditor, StringDecoder.decode(-47941787619168L));
    }
    /**
     * Pairs with readValueE through the same cipher arguments and key.
     */
    public void storeValueE(int val) {
        firstSyncCipher = new StringCipher(StringDecoder.decode(-44123561693024L), StringDecoder.decode(-44196576137056L));
        SharedPreferences.Editor primaryEditor = primaryPrefs.edit();
        a_2.g(val, firstSyncCipher, primaryEditor, StringDecoder.decode(-44269590581088L));
    }
    /**
     * Pairs with readValueF through the same cipher arguments and key.
     */
    public void storeValueF(int val) {
        firstSyncCipher = new StringCipher(StringDecoder.decode(-44617482932064L), StringDecoder.decode(-44690497376096L));
        SharedPreferences.Editor primaryEditor = primaryPrefs.edit();
        a_2.g(val, firstSyncCipher, primaryEditor, StringDecoder.decode(-44763511820128L));
    }
    /**
     * isMigrationComplete decodes the number passed here and returns false whenever primaryPrefs
     * contains that key.
     */
    public void storeValueG(int val) {
        PrefsHelpers.putInt(-48135061147488L, primaryPrefs.edit(), val);
    }
    /**
     * A null set removes the key, after which loadSetA returns null. A non-null set is enciphered
     * and saved, so an empty set still leaves the key present.
     */
    public void saveEncodedSetA(Set<String> values) {
        setCipher = new StringCipher(StringDecoder.decode(-48530198138720L), StringDecoder.decode(-48603212582752L));
        if (values!=null) {
            // The list takes the set's elements in its iteration order; ArrayList.toString then
            // gives text such as "[a, b]" for two elements, or "[]" for none.
            ArrayList<String> tmp = new ArrayList<>();
            tmp.addAll(values);
            SharedPreferences.Editor primaryEditor = primaryPrefs.edit();
            // replaceAll reads its first argument as a regular expression, so the decoded patterns
            // are matched as regex and not as literal text. For the round trip to give back the
            // saved elements, the text these replacements leave between elements must match what
            // loadSetA splits on.
            primaryEditor.putString(StringDecoder.decode(-48676227026784L), setCipher.encipher(tmp.toString().replaceAll(StringDecoder.decode(-48719176699744L), StringDecoder.decode(-48749241470816L)).replaceAll(StringDecoder.decode(-48753536438112L), StringDecoder.decode(-48762126372704L))));
            // apply writes to disk asynchronously and reports no failure; the in-memory value is
            // visible to loadSetA at once.
            primaryEditor.apply();
        } else {
            SharedPreferences.Editor primaryEditor = primaryPrefs.edit();
            primaryEditor.remove(StringDecoder.decode(-48676227026784L));
            primaryEditor.apply();
        }
    }
    /**
     * Returns null when the key is absent. The presence check, the read and the StringCipher are those of
     * saveEncodedSetA.
     */
    public Set<String> loadSetA() {
        Set<String> decodedValues;
        setCipher = new StringCipher(StringDecoder.decode(-48530198138720L), StringDecoder.decode(-48603212582752L));
        // The key is read twice, once to test for null and once to decipher. A value removed
        // between the two reads would reach decipher as null.
        if (primaryPrefs.getString(StringDecoder.decode(-48676227026784L), null) != null) {
            // split also treats its argument as a regex and drops trailing empty strings. Loading
            // into a HashSet removes duplicates and loses order, so a saved set of {"b","a"} may
            // come back in either order.
            ArrayList<String> tmp = new ArrayList<>(Arrays.asList(setCipher.decipher(primaryPrefs.getString(StringDecoder.decode(-48676227026784L), null)).split(StringDecoder.decode(-48521608204128L))));
            decodedValues = new HashSet<>(tmp);
        } else {
            return null;
        }
        return decodedValues;
    }
    /**
     * Same layout as saveEncodedSetA, but with its own cipher arguments and key, which loadSetB
     * must match.
     */
    public void saveEncodedSetB(Set<String> values) {
        setCipher = new StringCipher(StringDecoder.decode(-49058479116128L), StringDecoder.decode(-49131493560160L));
        if (values!=null) {
            ArrayList<String> tmp = new ArrayList<>();
            tmp.addAll(values);
            SharedPreferences.Editor primaryEditor = primaryPrefs.edit();
            primaryEditor.putString(StringDecoder.decode(-49204508004192L), setCipher.encipher(tmp.toString().replaceAll(StringDecoder.decode(-49251752644448L), StringDecoder.decode(-49281817415520L)).replaceAll(StringDecoder.decode(-49286112382816L), StringDecoder.decode(-49294702317408L))));
            primaryEditor.apply();
        } else {
            SharedPreferences.Editor primaryEditor = primaryPrefs.edit();
            primaryEditor.remove(StringDecoder.decode(-49204508004192L));
            primaryEditor.apply();
        }
    }
    /**
     * Returns null when the key is absent. Otherwise it deciphers and splits the stored text into
     * a HashSet, using the cipher arguments and key from saveEncodedSetB.
     */
    public Set<String> loadSetB() {
        Set<String> decodedValues;
        setCipher = new StringCipher(StringDecoder.decode(-49058479116128L), StringDecoder.decode(-49131493560160L));
        if (primaryPrefs.getString(StringDecoder.decode(-49204508004192L), null) != null) {
            ArrayList<String> tmp = new ArrayList<>(Arrays.asList(setCipher.decipher(primaryPrefs.getString(StringDecoder.decode(-49204508004192L), null)).split(StringDecoder.decode(-49049889181536L))));
            decodedValues = new HashSet<>(tmp);
        } else {
            return null;
        }
        return decodedValues;
    }
    /**
     * Same layout as saveEncodedSetA, with its own cipher arguments and key, which loadSetC must
     * match.
     */
    public void saveEncodedSetC(Set<String> values) {
        setCipher = new StringCipher(StringDecoder.decode(-49595350028128L), StringDecoder.decode(-49668364472160L));
        if (values!=null) {
            ArrayList<String> tmp = new ArrayList<>();
            tmp.addAll(values);
            SharedPreferences.Editor primaryEditor = primaryPrefs.edit();
            primaryEditor.putString(StringDecoder.decode(-49741378916192L), setCipher.encipher(tmp.toString().replaceAll(StringDecoder.decode(-49788623556448L), StringDecoder.decode(-49818688327520L)).replaceAll(StringDecoder.decode(-49822983294816L), StringDecoder.decode(-49831573229408L))));
            primaryEditor.apply();
        } else {
            SharedPreferences.Editor primaryEditor = primaryPrefs.edit();
            primaryEditor.remove(StringDecoder.decode(-49741378916192L));
            primaryEditor.apply();
        }
    }
    /**
     * Mirrors saveEncodedSetC: null when the key is absent, else a HashSet of the split,
     * deciphered text.
     */
    public Set<String> loadSetC() {
        Set<String> decodedValues;
        setCipher = new StringCipher(StringDecoder.decode(-49595350028128L), StringDecoder.decode(-49668364472160L));
        if (primaryPrefs.getString(StringDecoder.decode(-49741378916192L), null) != null) {
            ArrayList<String> tmp = new ArrayList<>(Arrays.asList(setCipher.decipher(primaryPrefs.getString(StringDecoder.decode(-49741378916192L), null)).split(StringDecoder.decode(-49586760093536L))));
            decodedValues = new HashSet<>(tmp);
        } else {
            return null;
        }
        return decodedValues;
    }
    /**
     * Same layout as saveEncodedSetA, with its own cipher arguments and key, which loadSetD must
     * match.
     */
    public void saveEncodedSetD(Set<String> values) {
        setCipher = new StringCipher(StringDecoder.decode(-50132220940128L), StringDecoder.decode(-50205235384160L));
        if (values!=null) {
            ArrayList<String> tmp = new ArrayList<>();
            tmp.addAll(values);
            SharedPreferences.Editor primaryEditor = primaryPrefs.edit();
            primaryEditor.putString(StringDecoder.decode(-50278249828192L), setCipher.encipher(tmp.toString().replaceAll(StringDecoder.decode(-50325494468448L), StringDecoder.decode(-50355559239520L)).replaceAll(StringDecoder.decode(-50359854206816L), StringDecoder.decode(-50368444141408L))));
            primaryEditor.apply();
        } else {
            SharedPreferences.Editor primaryEditor = primaryPrefs.edit();
            primaryEditor.remove(StringDecoder.decode(-50278249828192L));
            primaryEditor.apply();
        }
    }
    /**
     * Mirrors saveEncodedSetD: null when the key is absent, else a HashSet of the split,
     * deciphered text.
     */
    public Set<String> loadSetD() {
        Set<String> decodedValues;
        setCipher = new StringCipher(StringDecoder.decode(-50132220940128L), StringDecoder.decode(-50205235384160L));
        if (primaryPrefs.getString(StringDecoder.decode(-50278249828192L), null) != null) {
            ArrayList<String> tmp = new ArrayList<>(Arrays.asList(setCipher.decipher(primaryPrefs.getString(StringDecoder.decode(-50278249828192L), null)).split(StringDecoder.decode(-50123631005536L))));
            decodedValues = new HashSet<>(tmp);
        } else {
            return null;
        }
        return decodedValues;
    }
    /**
     * Reads three enciphered copies, one from primaryPrefs and two from secondaryPrefs, each with
     * its own cipher. It returns true only if all three agree and the key tested last is absent.
     * For example, copies 4, 4 and 4 with the key absent give true; copies 4, 4 and 5 give false
     * whatever the key.
     */
    public boolean isMigrationComplete() {
        firstSyncCipher = new StringCipher(StringDecoder.decode(-46069181878112L), StringDecoder.decode(-46142196322144L));
        secondSyncCipher = new StringCipher(StringDecoder.decode(-46215210766176L), StringDecoder.decode(-46288225210208L));
        thirdSyncCipher = new StringCipher(StringDecoder.decode(-46361239654240L), StringDecoder.decode(-46434254098272L));
        int m = PrefsHelpers.getEncipheredInt(-46550218215264L, primaryPrefs, StringDecoder.decode(-46507268542304L), firstSyncCipher);
        int n = PrefsHelpers.getEncipheredInt(-46704837037920L, secondaryPrefs, StringDecoder.decode(-46657592397664L), secondSyncCipher);
        int o = PrefsHelpers.getEncipheredInt(-46859455860576L, secondaryPrefs, StringDecoder.decode(-46812211220320L), thirdSyncCipher);
        // contains checks presence only. A key holding any value, even 0, makes the result false.
        return (m==n && m==o && n==o && primaryPrefs.contains(StringDecoder.decode(-48135061147488L))==false);
    }
    /**
     * readValueH rebuilds this cipher and reads this key, so the two must change together.
     */
    public void storeValueL(int val) {
        valueCipher = new StringCipher(StringDecoder.decode(-53164467851104L), StringDecoder.decode(-53237482295136L));
        SharedPreferences.Editor primaryEditor = primaryPrefs.edit();
        a_2.g(val, valueCipher, primaryEditor, StringDecoder.decode(-53310496739168L));
    }
    /**
     * An absent key gives 0, the same as a stored 0. getInt throws ClassCastException if the key
     * holds a non-int value.
     */
    public int getStoredLevel() {
        return primaryPrefs.getInt(StringDecoder.decode(-40275270995808L), 0);
    }
    /**
     * Writes the same value three times with three ciphers: two copies in primaryPrefs and one in
     * secondaryPrefs. readConsistentValueA reads exactly these keys with these cipher arguments,
     * so all six arguments and three keys must stay in step with it.
     */
    public void storeSessionValues(int val) {
        firstSessionCipher = new StringCipher(StringDecoder.decode(-39704040345440L), StringDecoder.decode(-39777054789472L));
        secondSessionCipher = new StringCipher(StringDecoder.decode(-39850069233504L), StringDecoder.decode(-39923083677536L));
        thirdSessionCipher = new StringCipher(StringDecoder.decode(-39996098121568L), StringDecoder.decode(-40069112565600L));
        SharedPreferences.Editor primaryEditor = primaryPrefs.edit();
        // This method never applies or commits primaryEditor itself, so this putString reaches disk only if
        // primaryEditor is applied after it, which can only happen inside a_2.g here. Keep the putString
        // ahead of that call.
        primaryEditor.putString(StringDecoder.decode(-40142127009632L), firstSessionCipher.encipher(String.valueOf(val)));
        a_2.g(val, secondSessionCipher, primaryEditor, StringDecoder.decode(-40185076682592L));
        // The secondary copy goes through its own editor; an editor belongs to one file, so the
        // primary editor cannot carry it.
        SharedPreferences.Editor secondaryEditor = secondaryPrefs.edit();
        a_2.g(val, thirdSessionCipher, secondaryEditor, StringDecoder.decode(-40232321322848L));
    }
    /**
     * Same three-copy layout as storeSessionValues, but with different cipher arguments and keys,
     * so readConsistentValueA does not see values written here.
     */
    public void storeAltSessionValues(int val) {
        firstSessionCipher = new StringCipher(StringDecoder.decode(-40296745832288L), StringDecoder.decode(-40369760276320L));
        secondSessionCipher = new StringCipher(StringDecoder.decode(-40442774720352L), StringDecoder.decode(-40515789164384L));
        thirdSessionCipher = new StringCipher(StringDecoder.decode(-40588803608416L), StringDecoder.decode(-40661818052448L));
        SharedPreferences.Editor primaryEditor = primaryPrefs.edit();
        // As in storeSessionValues, this putString is made before primaryEditor is handed to
        // a_2.g, and nothing in this method applies the editor.
        primaryEditor.putString(StringDecoder.decode(-40734832496480L), firstSessionCipher.encipher(String.valueOf(val)));
        a_2.g(val, secondSessionCipher, primaryEditor, StringDecoder.decode(-40777782169440L));
        SharedPreferences.Editor secondaryEditor = secondaryPrefs.edit();
        a_2.g(val, thirdSessionCipher, secondaryEditor, StringDecoder.decode(-40820731842400L));
    }
    public int readConsistentValueA() {
        firstSessionCipher = new StringCipher(StringDecoder.decode(-39704040345440L), StringDecoder.decode(-39777054789472L));
        secondSessionCipher = new StringCipher(StringDecoder.decode(-39850069233504L), StringDecoder.decode(-39923083677536L));
        thirdSessionCipher = new StringCipher(StringDecoder.decode(-39996098121568L), StringDecoder.decode(-40069112565600L));
        // Each copy is read with the cipher that storeSessionValues used for that key; swapping
        // ciphers between keys would make the copies disagree.
        int m = PrefsHelpers.getEncipheredInt(-39291723485024L, primaryPrefs, StringDecoder.decode(-40142127009632L), firstSessionCipher);
        int n = PrefsHelpers.getEncipheredInt(-39446342307680L, primaryPrefs, StringDecoder.decode(-40185076682592L), secondSessionCipher);
        int o = PrefsHelpers.getEncipheredInt(-39596666163040L, secondaryPrefs, StringDecoder.decode(-40232321322848L), thirdSessionCipher);
        // The value only counts when all three stored copies agree
        if (m==n && m==o && n==o) {
            // Copies 7, 7 and 7 return 7; copies 7, 7 and 3 return 0. So a result of 0 means
            // either that the copies disagree or that the agreed value is 0.
            return m;
        } else {
            return 0;
        }
    }
    /**
     * Reads the single copy that storeValueC writes, with no agreement check.
     */
    public int readValueC() {
        valueCipher = new StringCipher(StringDecoder.decode(-47306132459360L), StringDecoder.decode(-47379146903392L));
        int m = PrefsHelpers.getEncipheredInt(-47198758276960L, primaryPrefs, StringDecoder.decode(-47452161347424L), valueCipher);
        return m;
    }
    /**
     * An absent key reads as 0.
     */
    public int getStoredMode() {
        return primaryPrefs.getInt(StringDecoder.decode(-48036276899680L), 0);
    }
    /**
     * Reads the single copy that storeValueD writes.
     */
    public int readValueD() {
        valueCipher = new StringCipher(StringDecoder.decode(-47795758731104L), StringDecoder.decode(-47868773175136L));
        int m = PrefsHelpers.getEncipheredInt(-47688384548704L, primaryPrefs, StringDecoder.decode(-47941787619168L), valueCipher);
        return m;
    }
    /**
     * Reads the three copies storeSyncValues writes, one from primaryPrefs and two from
     * secondaryPrefs. It returns the value when they agree and 0 otherwise, as in
     * readConsistentValueA.
     */
    public int readConsistentValueB() {
        firstSyncCipher = new StringCipher(StringDecoder.decode(-41765624647520L), StringDecoder.decode(-41838639091552L));
        secondSyncCipher = new StringCipher(StringDecoder.decode(-41911653535584L), StringDecoder.decode(-41984667979616L));
        thirdSyncCipher = new StringCipher(StringDecoder.decode(-42057682423648L), StringDecoder.decode(-42130696867680L));
        int m = PrefsHelpers.getEncipheredInt(-41349012819808L, primaryPrefs, StringDecoder.decode(-42203711311712L), firstSyncCipher);
        int n = PrefsHelpers.getEncipheredInt(-41503631642464L, secondaryPrefs, StringDecoder.decode(-42246660984672L), secondSyncCipher);
        int o = PrefsHelpers.getEncipheredInt(-41658250465120L, secondaryPrefs, StringDecoder.decode(-42293905624928L), thirdSyncCipher);
        if (m==n && m==o && n==o) {
            return m;
        } else {
            return 0;
        }
    }
    /**
     * Reads the single copy storeValueE writes.
     */
    public int readValueE() {
        firstSyncCipher = new StringCipher(StringDecoder.decode(-44123561693024L), StringDecoder.decode(-44196576137056L));
        int m = PrefsHelpers.getEncipheredInt(-44016187510624L, primaryPrefs, StringDecoder.decode(-44269590581088L), firstSyncCipher);
        return m;
    }
    /**
     * Reads the single copy storeValueF writes.
     */
    public int readValueF() {
        firstSyncCipher = new StringCipher(StringDecoder.decode(-44617482932064L), StringDecoder.decode(-44690497376096L));
        int m = PrefsHelpers.getEncipheredInt(-44510108749664L, primaryPrefs, StringDecoder.decode(-44763511820128L), firstSyncCipher);
        return m;
    }
    /**
     * Writes one copy to primaryPrefs and two to secondaryPrefs, matching what
     * readConsistentValueB reads.
     */
    public void storeSyncValues(int val) {
        firstSyncCipher = new StringCipher(StringDecoder.decode(-41765624647520L), StringDecoder.decode(-41838639091552L));
        secondSyncCipher = new StringCipher(StringDecoder.decode(-41911653535584L), StringDecoder.decode(-41984667979616L));
        thirdSyncCipher = new StringCipher(StringDecoder.decode(-42057682423648L), StringDecoder.decode(-42130696867680L));
        SharedPreferences.Editor primaryEditor = primaryPrefs.edit();
        a_2.g(val, firstSyncCipher, primaryEditor, StringDecoder.decode(-42203711311712L));
        SharedPreferences.Editor secondaryEditor = secondaryPrefs.edit();
        // This putString on secondaryEditor comes before that editor is passed to a_2.g, and this
        // method never applies it itself.
        secondaryEditor.putString(StringDecoder.decode(-42246660984672L), secondSyncCipher.encipher(String.valueOf(val)));
        a_2.g(val, thirdSyncCipher, secondaryEditor, StringDecoder.decode(-42293905624928L));
    }
    /**
     * Uses its own cipher arguments and keys, with two copies in primaryPrefs and one in
     * secondaryPrefs. It returns 0 unless all three agree.
     */
    public int readConsistentValueC() {
        firstSyncCipher = new StringCipher(StringDecoder.decode(-43243093397344L), StringDecoder.decode(-43316107841376L));
        secondSyncCipher = new StringCipher(StringDecoder.decode(-43389122285408L), StringDecoder.decode(-43462136729440L));
        thirdSyncCipher = new StringCipher(StringDecoder.decode(-43535151173472L), StringDecoder.decode(-43608165617504L));
        int m = PrefsHelpers.getEncipheredInt(-42826481569632L, primaryPrefs, StringDecoder.decode(-43681180061536L), firstSyncCipher);
        int n = PrefsHelpers.getEncipheredInt(-42981100392288L, primaryPrefs, StringDecoder.decode(-43728424701792L), secondSyncCipher);
        int o = PrefsHelpers.getEncipheredInt(-43135719214944L, secondaryPrefs, StringDecoder.decode(-43775669342048L), thirdSyncCipher);
        if (m==n && m==o && n==o) {
            return m;
        } else {
            return 0;
        }
    }
    /**
     * Uses the layout of storeSyncValues, with one copy in primaryPrefs and two in secondaryPrefs,
     * but with its own cipher arguments and keys.
     */
    public void storeSyncValuesAlt(int val) {
        firstSyncCipher = new StringCipher(StringDecoder.decode(-44918130642784L), StringDecoder.decode(-44991145086816L));
        secondSyncCipher = new StringCipher(StringDecoder.decode(-45064159530848L), StringDecoder.decode(-45137173974880L));
        thirdSyncCipher = new StringCipher(StringDecoder.decode(-45210188418912L), StringDecoder.decode(-45283202862944L));
        SharedPreferences.Editor primaryEditor = primaryPrefs.edit();
        a_2.g(val, firstSyncCipher, primaryEditor, StringDecoder.decode(-45356217306976L));
        SharedPreferences.Editor secondaryEditor = secondaryPrefs.edit();
        secondaryEditor.putString(StringDecoder.decode(-45399166979936L), secondSyncCipher.encipher(String.valueOf(val)));
        a_2.g(val, thirdSyncCipher, secondaryEditor, StringDecoder.decode(-45442116652896L));
    }
    /**
     * getStoredFlag decodes the number passed here and defaults to 1 instead of 0.
     */
    public void storeValueH(int val) {
        PrefsHelpers.putInt(-52421438508896L, primaryPrefs.edit(), val);
    }
    /**
     * setIntroClosed and storePageIndex both route here, so they share whatever this writes.
     */
    public void storeValueI(int val) {
        PrefsHelpers.putInt(-52541697593184L, primaryPrefs.edit(), val);
    }
    public void storeValueJ(int val) {
        PrefsHelpers.putInt(-52670546612064L, primaryPrefs.edit(), val);
    }
    /**
     * commit writes synchronously on the calling thread and returns a success flag, which is
     * ignored here. readValueJ reads this key with the same cipher arguments.
     */
    public void storeEncryptedE(int val) {
        valueCipher = new StringCipher(StringDecoder.decode(-55810167705440L), StringDecoder.decode(-55883182149472L));
        SharedPreferences.Editor primaryEditor = primaryPrefs.edit();
        primaryEditor.putString(StringDecoder.decode(-55956196593504L), valueCipher.encipher(String.valueOf(val)));
        primaryEditor.commit();
    }
    /**
     * An absent key reads as 0; a non-int value under the key throws ClassCastException.
     */
    public int getStoredCount() {
        return primaryPrefs.getInt(StringDecoder.decode(-52468683149152L), 0);
    }
    /**
     * An absent key reads as 0.
     */
    public int getStoredTotal() {
        return primaryPrefs.getInt(StringDecoder.decode(-52614712037216L), 0);
    }
    /**
     * Writes to secondaryPrefs, not primaryPrefs, and commits synchronously. readValueG reads it
     * back from secondaryPrefs with the same cipher arguments and key.
     */
    public void storeEncryptedD(int val) {
        valueCipher = new StringCipher(StringDecoder.decode(-54822325227360L), StringDecoder.decode(-54895339671392L));
        SharedPreferences.Editor secondaryEditor = secondaryPrefs.edit();
        secondaryEditor.putString(StringDecoder.decode(-54968354115424L), valueCipher.encipher(String.valueOf(val)));
        secondaryEditor.commit();
    }
    /**
     * Reads the copy that storeEncryptedD writes; reading primaryPrefs instead would miss it.
     */
    public int readValueG() {
        valueCipher = new StringCipher(StringDecoder.decode(-54822325227360L), StringDecoder.decode(-54895339671392L));
        return PrefsHelpers.getEncipheredInt(-54714951044960L, secondaryPrefs, StringDecoder.decode(-54968354115424L), valueCipher);
    }
    /**
     * Reads the copy that storeValueL writes.
     */
    public int readValueH() {
        valueCipher = new StringCipher(StringDecoder.decode(-53164467851104L), StringDecoder.decode(-53237482295136L));
        return PrefsHelpers.getEncipheredInt(-53057093668704L, primaryPrefs, StringDecoder.decode(-53310496739168L), valueCipher);
    }
    /**
     * Reads the copy that storeCount writes.
     */
    public int readValueI() {
        valueCipher = new StringCipher(StringDecoder.decode(-53357741379424L), StringDecoder.decode(-53430755823456L));
        return PrefsHelpers.getEncipheredInt(-53551014907744L, primaryPrefs, StringDecoder.decode(-53503770267488L), valueCipher);
    }
    /**
     * Reads the copy that storeEncryptedE writes.
     */
    public int readValueJ() {
        valueCipher = new StringCipher(StringDecoder.decode(-55810167705440L), StringDecoder.decode(-55883182149472L));
        return PrefsHelpers.getEncipheredInt(-55702793523040L, primaryPrefs, StringDecoder.decode(-55956196593504L), valueCipher);
    }
    public String readEncodedStringA() {
        valueCipher = new StringCipher(StringDecoder.decode(-50419983748960L), StringDecoder.decode(-50492998192992L));
        // When the key is absent, the decoded default literal is what gets passed to decipher, so it has
        // to accept that text as well as stored values.
        return valueCipher.decipher(primaryPrefs.getString(StringDecoder.decode(-50566012637024L), StringDecoder.decode(-50806530805600L)));
    }
    /**
     * Same pattern as readEncodedStringA, with its own cipher arguments, key and default literal.
     */
    public String readEncodedStringB() {
        valueCipher = new StringCipher(StringDecoder.decode(-50810825772896L), StringDecoder.decode(-50883840216928L));
        return valueCipher.decipher(primaryPrefs.getString(StringDecoder.decode(-50956854660960L), StringDecoder.decode(-51197372829536L)));
    }
    /**
     * Same pattern as readEncodedStringA, with its own cipher arguments, key and default literal.
     */
    public String readEncodedStringC() {
        valueCipher = new StringCipher(StringDecoder.decode(-51201667796832L), StringDecoder.decode(-51274682240864L));
        return valueCipher.decipher(primaryPrefs.getString(StringDecoder.decode(-51347696684896L), StringDecoder.decode(-51588214853472L)));
    }
    /**
     * Same pattern as readEncodedStringA; decipher receives the default literal when the key is
     * absent.
     */
    public String readEncodedStringD() {
        valueCipher = new StringCipher(StringDecoder.decode(-51592509820768L), StringDecoder.decode(-51665524264800L));
        return valueCipher.decipher(primaryPrefs.getString(StringDecoder.decode(-51738538708832L), StringDecoder.decode(-51979056877408L)));
    }
    /**
     * Same pattern as readEncodedStringA; decipher receives the default literal when the key is
     * absent.
     */
    public String readEncodedStringE() {
        valueCipher = new StringCipher(StringDecoder.decode(-51983351844704L), StringDecoder.decode(-52056366288736L));
        return valueCipher.decipher(primaryPrefs.getString(StringDecoder.decode(-52129380732768L), StringDecoder.decode(-52369898901344L)));
    }
    /**
     * Unlike the other plain getters, an absent key reads as 1, so a missing value and a stored 1
     * look the same.
     */
    public int getStoredFlag() {
        return primaryPrefs.getInt(StringDecoder.decode(-52421438508896L), 1);
    }
    /**
     * Writes through PrefsHelpers.putInt like the other plain int setters; no getter in this class
     * decodes this number.
     */
    public void storeValueK(int val) {
        PrefsHelpers.putInt(-48238140362592L, primaryPrefs.edit(), val);
    }
    /**
     * An absent key reads as 0.
     */
    public int getStoredIndex() {
        return primaryPrefs.getInt(StringDecoder.decode(-54401418432352L), 0);
    }

    // The names other classes call these members by.
    public void setStoredLevel(int val) { storeValueA(val); }
    /**
     * getScore and getCurrentLevel both return readConsistentValueB, so they always give the same
     * number.
     */
    public int getScore() { return readConsistentValueB(); }
    public int getCurrentLevel() { return readConsistentValueB(); }
    public int getCoinCount() { return readConsistentValueA(); }
    public int getStage() { return readValueC(); }
    public int getSubStage() { return readValueD(); }
    public void setSelectedGroup(int val) { storeValueC(val); }
    public void setSelectedItem(int val) { storeValueD(val); }
    /**
     * setIntroSkipped writes the key that getStoredFlag reads.
     */
    public void setIntroSkipped(int val) { storeValueH(val); }
    /**
     * setIntroClosed and storePageIndex both call storeValueI, so a call to either one overwrites
     * the value the other last wrote.
     */
    public void setIntroClosed(int val) { storeValueI(val); }
    public void storePageIndex(int val) { storeValueI(val); }
    public void storeSyncOffset(int val) { storeValueG(val); }
    /**
     * Reads from secondaryPrefs through readValueG.
     */
    public int readHintUnlockedA() { return readValueG(); }
    /**
     * Reads from primaryPrefs through readValueJ, which pairs with storeEncryptedE.
     */
    public int readHintUnlockedB() { return readValueJ(); }
    /**
     * Each of these three returns a deciphered string, or the deciphered default when its key is
     * absent.
     */
    public String getPlayerNames() { return readEncodedStringA(); }
    public String getZoneNames() { return readEncodedStringB(); }
    public String getFalconNames() { return readEncodedStringC(); }
    /** Writes the value readValueI reads, under its key and cipher. */
    public void storeCount(int val) {
        // The editor goes straight from primaryPrefs.edit() into a_2.g with no local variable, and
        // this method never applies it.
        valueCipher = new StringCipher(StringDecoder.decode(-53357741379424L), StringDecoder.decode(-53430755823456L));
        a_2.g(val, valueCipher, primaryPrefs.edit(), StringDecoder.decode(-53503770267488L));
    }
}
