package androidx.emoji2.text;

import android.text.TextUtils;
import android.util.Base64;

import app.ads.waterfall.ZoneState;

import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;

/** Zone state check and empty-string check used by the waterfall; the purchase signature check. */
public class l_2 {
    public boolean h(ZoneState zoneState) {
        return zoneState != null;
    }

    public static boolean g(String value) {
        return value == null || value.isEmpty();
    }

    /**
     * Purchase signature check: true only if signature (base64) is a SHA1withRSA signature of
     * signedData under base64PublicKey (X.509). Any bad input gives false.
     */
    public static boolean x(String base64PublicKey, String signedData, String signature) {
        if (TextUtils.isEmpty(base64PublicKey) || TextUtils.isEmpty(signedData) || TextUtils.isEmpty(signature)) {
            return false;
        }
        try {
            PublicKey key = KeyFactory.getInstance("RSA")
                    .generatePublic(new X509EncodedKeySpec(Base64.decode(base64PublicKey, Base64.DEFAULT)));
            Signature verifier = Signature.getInstance("SHA1withRSA");
            verifier.initVerify(key);
            verifier.update(signedData.getBytes());
            return verifier.verify(Base64.decode(signature, Base64.DEFAULT));
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            return false;
        }
    }
}
