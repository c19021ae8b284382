/*
 * Round-trips one xmldsig element named by the first argument through JAXB and JPA, then prints
 * the loaded copy. The package name serves both as the JAXBContext path and as the persistence
 * unit name. The storing manager is committed and closed before the loading manager opens, so the
 * find has to read the row back from the database rather than reuse the stored instance.
 */
import java.io.File;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.Persistence;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.Marshaller;

/**
 * Reads one ds:RSAKeyValue, ds:PGPData or ds:Object from the file given, stores it through the
 * persistence unit, loads it back by its hjid in a new EntityManager and writes it out again.
 */
public class StoreAndLoad {

    @SuppressWarnings("unchecked")
    public static void main(String[] args) throws Exception {
        JAXBContext context = JAXBContext.newInstance("org.w3._2000._09.xmldsig_");
        // The cast expects the root to come back wrapped in a JAXBElement; its name and declared
        // type are reused when the loaded value is written out.
        JAXBElement<Object> element = (JAXBElement<Object>) context.createUnmarshaller().unmarshal(new File(args[0]));
        Object value = element.getValue();

        EntityManagerFactory factory = Persistence.createEntityManagerFactory("org.w3._2000._09.xmldsig_");
        EntityManager storing = factory.createEntityManager();
        storing.getTransaction().begin();
        storing.persist(value);
        storing.getTransaction().commit();
        storing.close();
        // Read from the original value after commit, which by then carries the identifier the
        // persistence unit assigned.
        Object hjid = factory.getPersistenceUnitUtil().getIdentifier(value);

        EntityManager loading = factory.createEntityManager();
        Object loaded = loading.find(value.getClass(), hjid);
        System.out.println("hjid: " + hjid);
        System.out.println("equal to the value read: " + loaded.equals(value));
        Marshaller marshaller = context.createMarshaller();
        marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
        // The loaded value carries no element name of its own, so it is wrapped again under the
        // element name that was read.
        marshaller.marshal(new JAXBElement<Object>(element.getName(), element.getDeclaredType(), loaded), System.out);
        loading.close();
        factory.close();
    }

}
