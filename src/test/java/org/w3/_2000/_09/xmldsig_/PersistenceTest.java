/*
 * Checks that each bound type survives a round trip through the JPA persistence unit. One
 * EntityManagerFactory serves the whole class. storeAndLoad persists and commits the value in a
 * short-lived manager, then leaves a second manager in the loading field, where the test can query
 * it and the @After method closes it. Fixtures and content checks come from XmlBindingTest, so a
 * copy loaded from the database must pass the same assertions as one freshly read.
 */
package org.w3._2000._09.xmldsig_;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import java.util.Arrays;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.Persistence;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Each type stored through the persistence unit and loaded back by its hjid.
 */
public class PersistenceTest {

    /**
     * Created once before the first test and closed after the last.
     */
    static EntityManagerFactory factory;
    /**
     * Set by storeAndLoad and kept open so a test can run native queries against it.
     */
    EntityManager loading;

    @BeforeClass
    public static void createFactory() {
        factory = Persistence.createEntityManagerFactory("org.w3._2000._09.xmldsig_");
    }

    @AfterClass
    public static void closeFactory() {
        factory.close();
    }

    @After
    public void closeLoading() {
        loading.close();
    }

    /** Stores and commits the value in one EntityManager, and finds it by hjid in a fresh one. */
    <T> T storeAndLoad(T value, Class<T> type) {
        EntityManager storing = factory.createEntityManager();
        storing.getTransaction().begin();
        storing.persist(value);
        storing.getTransaction().commit();
        storing.close();
        // The tests never set hjid, so the id read here is the one assigned during the commit.
        Long hjid = (Long) factory.getPersistenceUnitUtil().getIdentifier(value);
        loading = factory.createEntityManager();
        T loaded = loading.find(type, hjid);
        // A fresh manager must build a new instance; if it returned value itself, the later
        // comparisons would only compare the object with itself.
        assertNotSame(value, loaded);
        return loaded;
    }

    static byte[] bytes(int length) {
        byte[] bytes = new byte[length];
        for (int i = 0; i < length; i++) {
            // Gives a fixed, repeatable pattern, so a second call with the same length yields
            // equal content; for example bytes(3) is {1, 8, 15}, and at i = 37 the value 260 wraps
            // to 4 through the byte cast.
            bytes[i] = (byte) (i * 7 + 1);
        }
        return bytes;
    }

    @Test
    public void storesRSAKeyValueWith2048BitModulus() {
        RSAKeyValueType key = new RSAKeyValueType();
        // 256 bytes make the 2048-bit modulus the test name refers to.
        key.setModulus(bytes(256));
        key.setExponent(new byte[] { 1, 0, 1 });
        RSAKeyValueType loaded = storeAndLoad(key, RSAKeyValueType.class);
        assertArrayEquals(bytes(256), loaded.getModulus());
        assertEquals(key, loaded);
    }

    @Test
    public void storesPGPDataEachItemInItsOwnColumn() throws Exception {
        PGPDataType pgpData = (PGPDataType) XmlBindingTest.read(XmlBindingTest.PGP_DATA);
        // Item 1 of PGP_DATA is the PGPKeyPacket; it is replaced by a 300-byte packet so a longer
        // value has to fit the column.
        pgpData.getContent().set(1, new ObjectFactory().createPGPDataTypePGPKeyPacket(bytes(300)));
        PGPDataType loaded = storeAndLoad(pgpData, PGPDataType.class);
        XmlBindingTest.assertSamplePGPData(loaded, bytes(300));

        // Each content item row has one nullable column per kind of item, and the join table links
        // the rows to their PGPData; ordering by HJID lets the assertions expect the rows in
        // content order.
        List<?> columns = loading.createNativeQuery("SELECT i.ITEMPGPKEYID IS NOT NULL AS ID, i.ITEMPGPKEYPACKET IS NOT NULL AS PACKET,"
            + " i.ITEMELEMENT IS NOT NULL AS ELEMENT, i.ITEMOBJECT IS NOT NULL AS OBJECT FROM PGPDATATYPECONTENTITEM i"
            + " JOIN PGPDATATYPE_CONTENTITEMS_PGP_0 j ON j.CHILD_PGPDATATYPECONTENTITEM_0 = i.HJID"
            + " WHERE j.PARENT_PGPDATATYPE_ID = ?1 ORDER BY i.HJID")
            .setParameter(1, loaded.getHjid()).getResultList();
        // Each row must fill only the column for its own kind: key ID, then key packet, then the
        // foreign element.
        assertEquals(Arrays.asList(true, false, false, false), Arrays.asList((Object[]) columns.get(0)));
        assertEquals(Arrays.asList(false, true, false, false), Arrays.asList((Object[]) columns.get(1)));
        assertEquals(Arrays.asList(false, false, true, false), Arrays.asList((Object[]) columns.get(2)));
    }

    @Test
    public void storesMixedObject() throws Exception {
        ObjectType object = (ObjectType) XmlBindingTest.read(XmlBindingTest.OBJECT);
        ObjectType loaded = storeAndLoad(object, ObjectType.class);
        XmlBindingTest.assertSampleObject(loaded);
    }
}
