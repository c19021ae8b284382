/*
 * Checks that equals and hashCode compare values by their content and ignore hjid. The key and
 * object helpers build values that match field for field except for the hjid, or for a single
 * content detail that is passed in.
 */
package org.w3._2000._09.xmldsig_;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;

/**
 * Values compare by content; the database key hjid is left out.
 */
public class ValueEqualityTest {

    static RSAKeyValueType key(long hjid, int exponent) {
        RSAKeyValueType key = new RSAKeyValueType();
        key.setHjid(hjid);
        key.setModulus(new byte[] { 1, 2, 3 });
        key.setExponent(new byte[] { 1, 0, (byte) exponent });
        return key;
    }

    static ObjectType object(long hjid, String text) {
        ObjectType object = new ObjectType();
        object.setHjid(hjid);
        object.setId("o1");
        object.getContent().add(text);
        // The nested key takes the outer hjid too, so the two objects differ in hjid at both
        // levels.
        object.getContent().add(new ObjectFactory().createRSAKeyValue(key(hjid, 1)));
        return object;
    }

    @Test
    public void keysDifferingOnlyInHjidAreEqual() {
        assertEquals(key(1, 1), key(2, 1));
        assertEquals(key(1, 1).hashCode(), key(2, 1).hashCode());
        // An exponent of 3 changes only the last byte, which is enough to make the keys unequal.
        assertFalse(key(1, 1).equals(key(1, 3)));
    }

    @Test
    public void contentDecidesEqualityOfObjects() {
        assertEquals(object(1, "a"), object(2, "a"));
        assertEquals(object(1, "a").hashCode(), object(2, "a").hashCode());
        assertFalse(object(1, "a").equals(object(1, "b")));
    }

}
