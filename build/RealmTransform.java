// Realm's build steps for the Maven build (run by build/realm.sh at process-classes), in place of
// the Gradle plugin io.realm:realm-transformer, whose task classes need Gradle. Uses that jar's
// io.realm.transformer.BytecodeModifier the way its FullBuild / BuildTemplate do.
//   models DIR STAMP           prints the app's model classes: the classes in DIR newer than STAMP
//                              (the app's own, not the unpacked AARs') that are RealmModels and
//                              no proxy
//   transform DIR STAMP MODELS adds realmGet$/realmSet$ accessors and the proxy interface to each
//                              model, routes the app's reads and writes of model fields through
//                              them, and marks io.realm.*Mediator as transformed
import io.realm.transformer.BytecodeModifier;
import javassist.ClassPool;
import javassist.CtClass;
import javassist.CtField;
import javassist.CtMethod;
import javassist.Modifier;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

public class RealmTransform {
    public static void main(String[] args) throws Exception {
        Path dir = Path.of(args[1]);
        long stamp = Files.getLastModifiedTime(Path.of(args[2])).toMillis();
        List<String> appClasses = new ArrayList<>();
        try (Stream<Path> files = Files.walk(dir)) {
            files.filter(p -> p.toString().endsWith(".class")).forEach(p -> {
                try {
                    if (Files.getLastModifiedTime(p).toMillis() > stamp) {
                        String rel = dir.relativize(p).toString();
                        appClasses.add(rel.substring(0, rel.length() - 6).replace('/', '.'));
                    }
                } catch (IOException e) {
                    throw new RuntimeException(e);
                }
            });
        }
        ClassPool pool = new ClassPool(true);
        pool.appendClassPath(dir.toString());
        CtClass realmModel = pool.get("io.realm.RealmModel");
        CtClass proxy = pool.get("io.realm.internal.RealmObjectProxy");
        if (args[0].equals("models")) {
            for (String name : appClasses) {
                if (name.startsWith("io.realm.")) continue;
                CtClass c = pool.get(name);
                if (c.isInterface() || Modifier.isAbstract(c.getModifiers())) continue;
                if (c.subtypeOf(realmModel) && !c.subtypeOf(proxy)) System.out.println(name);
            }
            return;
        }
        List<CtClass> models = new ArrayList<>();
        List<CtField> fields = new ArrayList<>();
        for (String name : Files.readAllLines(Path.of(args[3]))) {
            if (name.isBlank()) continue;
            CtClass c = pool.get(name.trim());
            models.add(c);
            for (CtField f : c.getDeclaredFields()) {
                if (BytecodeModifier.Companion.isModelField(f)) fields.add(f);
            }
        }
        List<CtClass> changed = new ArrayList<>();
        for (CtClass c : models) {
            boolean done = false;   // already transformed by an earlier run over these classes
            for (CtMethod m : c.getDeclaredMethods()) done |= m.getName().startsWith("realmGet$");
            if (done) continue;
            BytecodeModifier.Companion.addRealmAccessors(c);
            BytecodeModifier.Companion.addRealmProxyInterface(c, pool);
            BytecodeModifier.Companion.callInjectObjectContextFromConstructors(c);
            changed.add(c);
        }
        // the classes that name a model class can touch its fields
        List<String> modelNames = new ArrayList<>();
        for (CtClass c : models) modelNames.add(c.getName());
        for (String name : appClasses) {
            CtClass c = pool.get(name);
            if (c.isInterface()) continue;
            boolean refers = false;
            for (Object r : c.getRefClasses()) refers |= modelNames.contains(r);
            if (!refers && !modelNames.contains(name)) continue;
            if (c.isFrozen()) c.defrost();
            BytecodeModifier.Companion.useRealmAccessors(pool, c, fields);
            if (!changed.contains(c)) changed.add(c);
        }
        for (String name : appClasses) {
            if (name.matches("^io\\.realm\\.[^.]+Mediator$")) {
                CtClass c = pool.get(name);
                BytecodeModifier.Companion.overrideTransformedMarker(c);
                if (!changed.contains(c)) changed.add(c);
            }
        }
        // every class's bytes first, then the files: javassist may still read a class file lazily
        List<byte[]> bytes = new ArrayList<>();
        for (CtClass c : changed) bytes.add(c.toBytecode());
        for (int i = 0; i < changed.size(); i++) {
            Files.write(dir.resolve(changed.get(i).getName().replace('.', '/') + ".class"), bytes.get(i));
        }
        System.out.println("realm-transformer: " + models.size() + " models, " + changed.size() + " classes written");
    }
}
