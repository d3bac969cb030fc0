package realmgen;

import io.realm.RealmModel;
import io.realm.internal.RealmProxyMediator;

import org.junit.Test;

import java.lang.reflect.Constructor;
import java.util.HashSet;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The build's Realm step (build/realm.sh): Realm finds the schema through io.realm.DefaultRealmModule
 * and its mediator, which Realm's annotation processor generates from the app's models, and the
 * models carry realm-transformer's accessors. Plain JVM: Realm's native library is not loaded.
 */
public class RealmSchemaBuildTest {

    @Test
    public void defaultModuleMediatorHoldsTheModels() throws Exception {
        Class.forName("io.realm.DefaultRealmModule");
        Constructor<?> constructor = Class.forName("io.realm.DefaultRealmModuleMediator").getDeclaredConstructor();
        constructor.setAccessible(true);   // the generated mediator is package-private
        RealmProxyMediator mediator = (RealmProxyMediator) constructor.newInstance();
        Set<Class<? extends RealmModel>> models = mediator.getModelClasses();
        assertTrue(models.contains(app.model3.Post.class));
        assertTrue(models.contains(app.model3.ScheduleRecord.class));
        assertTrue(models.contains(net.dorviria.datasource.realm.entity.RealmNewsItem.class));
        assertEquals(100, models.size());
        assertTrue(mediator.transformerApplied());
        // Realm needs one table name per model class (models of the same simple name carry @RealmClass(name))
        Set<String> tables = new HashSet<>();
        for (Class<? extends RealmModel> model : models) {
            Class<?> helper = Class.forName("io.realm." + model.getName().replace('.', '_') + "RealmProxy$ClassNameHelper");
            assertTrue(model.getName(), tables.add((String) helper.getField("INTERNAL_CLASS_NAME").get(null)));
        }
        assertTrue(tables.contains("CurrentJob"));
    }

    @Test
    public void modelsCarryRealmAccessors() throws Exception {
        assertNotNull(app.model3.Post.class.getMethod("realmGet$name"));
        assertNotNull(app.model3.Post.class.getMethod("realmSet$name", String.class));
        assertTrue(Class.forName("io.realm.app_model3_PostRealmProxyInterface").isAssignableFrom(app.model3.Post.class));
    }
}
