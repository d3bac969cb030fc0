package realmgen;

import org.junit.Test;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.Type;
import org.objectweb.asm.tree.AbstractInsnNode;
import org.objectweb.asm.tree.ClassNode;
import org.objectweb.asm.tree.FieldInsnNode;
import org.objectweb.asm.tree.FieldNode;
import org.objectweb.asm.tree.LdcInsnNode;
import org.objectweb.asm.tree.MethodInsnNode;
import org.objectweb.asm.tree.MethodNode;
import org.objectweb.asm.tree.TypeInsnNode;
import org.objectweb.asm.tree.analysis.Analyzer;
import org.objectweb.asm.tree.analysis.AnalyzerException;
import org.objectweb.asm.tree.analysis.BasicInterpreter;
import org.objectweb.asm.tree.analysis.BasicValue;
import org.objectweb.asm.tree.analysis.Interpreter;
import org.objectweb.asm.tree.analysis.Value;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import static org.junit.Assert.assertTrue;

/**
 * On a device Realm refuses copyToRealmOrUpdate / insertOrUpdate / createObject(Class, key) for a
 * model without a primary key ("A RealmObject with no @PrimaryKey cannot be updated"), and
 * createObject(Class) for a model with one; nothing on the JVM runs them (no native Realm). This
 * test follows the value each such call in the app's compiled classes gets (class constants,
 * static types of locals, fields, parameters and returns, element types of generic lists; an
 * interface stands for every model that implements it) and checks the model against the schema
 * Realm's annotation processor generated (target/generated-sources/realm). Values whose model
 * the bytecode does not tell (erased generics) are not checked.
 */
public class RealmPrimaryKeyTest {

    /** model (internal JVM name) -> primary key field, or "" for none */
    private final Map<String, String> primaryKeys = new HashMap<>();
    private final Map<String, ClassNode> classes = new HashMap<>();
    private final Set<String> bad = new TreeSet<>();
    private int checked;

    @Test
    public void keyedWritesUseModelsWithAPrimaryKey() throws Exception {
        readSchema(Paths.get("target/generated-sources/realm/io/realm"));
        assertTrue("no generated Realm schema", primaryKeys.size() > 50);
        readClasses(Paths.get("target/classes"), Paths.get("src/main/java"));
        for (ClassNode cn : classes.values()) {
            for (MethodNode mn : cn.methods) scan(cn, mn);
        }
        assertTrue("found only " + checked + " keyed Realm writes", checked > 50);
        assertTrue(String.join("\n", bad), bad.isEmpty());
    }

    private void readSchema(Path dir) throws IOException {
        Pattern ext = Pattern.compile("public class \\w+ extends ([\\w.$]+)");
        Pattern key = Pattern.compile("builder\\.addPersisted\\w*Property\\((NO_ALIAS|\"[^\"]*\"), \"([^\"]*)\", RealmFieldType\\.\\w+, Property\\.PRIMARY_KEY");
        List<Path> proxies;
        try (Stream<Path> files = Files.list(dir)) {
            proxies = files.filter(p -> p.toString().endsWith("RealmProxy.java")).collect(Collectors.toList());
        }
        for (Path p : proxies) {
            String s = Files.readString(p);
            Matcher m = ext.matcher(s);
            if (!m.find()) continue;
            Matcher k = key.matcher(s);
            String field = !k.find() ? "" : k.group(1).equals("NO_ALIAS") ? k.group(2) : k.group(1).replace("\"", "");
            primaryKeys.put(m.group(1).replace('.', '/'), field);
        }
    }

    /** The app's own classes: those in a package that has a folder under src/main/java. */
    private void readClasses(Path dir, Path sources) throws IOException {
        List<Path> files;
        try (Stream<Path> all = Files.walk(dir)) {
            files = all.filter(p -> p.toString().endsWith(".class")).collect(Collectors.toList());
        }
        for (Path p : files) {
            Path rel = dir.relativize(p);
            if (rel.getParent() == null || rel.startsWith("io/realm") || !Files.isDirectory(sources.resolve(rel.getParent().toString()))) continue;
            ClassNode cn = new ClassNode();
            new ClassReader(Files.readAllBytes(p)).accept(cn, ClassReader.SKIP_DEBUG);
            classes.put(cn.name, cn);
        }
    }

    private static boolean isRealmWrite(AbstractInsnNode i) {
        return i instanceof MethodInsnNode && ((MethodInsnNode) i).owner.equals("io/realm/Realm")
                && Set.of("copyToRealmOrUpdate", "insertOrUpdate", "createObject", "copyToRealm",
                "createOrUpdateObjectFromJson", "createOrUpdateAllFromJson").contains(((MethodInsnNode) i).name);
    }

    private void scan(ClassNode cn, MethodNode mn) {
        boolean writes = false;
        for (AbstractInsnNode i : mn.instructions) writes |= isRealmWrite(i);
        if (!writes) return;
        try {
            new Analyzer<>(new Tags(cn, mn)).analyze(cn.name, mn);
        } catch (AnalyzerException e) {
            bad.add("cannot follow " + cn.name + "." + mn.name + ": " + e.getMessage());
        }
    }

    /** The models a static type stands for: itself, or every model that extends or implements it. */
    private List<String> models(String type) {
        if (primaryKeys.containsKey(type)) return List.of(type);
        if (!classes.containsKey(type)) return List.of();
        List<String> found = new ArrayList<>();
        for (String model : primaryKeys.keySet()) if (isA(model, type)) found.add(model);
        return found;
    }

    private boolean isA(String name, String type) {
        ClassNode c = classes.get(name);
        if (c == null) return false;
        if (c.name.equals(type)) return true;
        if (isA(c.superName, type)) return true;
        for (String i : c.interfaces) if (isA(i, type)) return true;
        return false;
    }

    private void check(String where, String what, String type, boolean keyed) {
        if (type == null) return;
        for (String model : models(type)) {
            checked++;
            String key = primaryKeys.get(model);
            if (keyed && key.isEmpty()) bad.add(where + ": " + what + " of " + model + ", which has no @PrimaryKey");
            if (!keyed && !key.isEmpty()) bad.add(where + ": " + what + " of " + model + " without its primary key '" + key + "'");
        }
    }

    /** "T:type" for an object's static type, "E:type" for the element type of a generic collection. */
    private static String tagOf(String signature, Type type) {
        if (signature != null) {
            Matcher m = Pattern.compile("^L[\\w/$]+<L([\\w/$]+);>;").matcher(signature);
            if (m.find() && !signature.startsWith("Ljava/lang/Class<")) return "E:" + m.group(1);
        }
        return type != null && type.getSort() == Type.OBJECT ? "T:" + type.getInternalName() : null;
    }

    private String fieldTag(String owner, String name, String desc) {
        for (ClassNode c = classes.get(owner); c != null; c = classes.get(c.superName)) {
            for (FieldNode f : c.fields) if (f.name.equals(name)) return tagOf(f.signature, Type.getType(desc));
        }
        return tagOf(null, Type.getType(desc));
    }

    private String returnTag(MethodInsnNode m) {
        for (ClassNode c = classes.get(m.owner); c != null; c = classes.get(c.superName)) {
            for (MethodNode mn : c.methods) {
                if (mn.name.equals(m.name) && mn.desc.equals(m.desc) && mn.signature != null) {
                    return tagOf(mn.signature.substring(mn.signature.indexOf(')') + 1), Type.getReturnType(m.desc));
                }
            }
        }
        return tagOf(null, Type.getReturnType(m.desc));
    }

    /** Parameter tags from the method's generic signature (its descriptor where there is none). */
    private Map<Integer, String> parameterTags(MethodNode mn) {
        Map<Integer, String> tags = new HashMap<>();
        Type[] types = Type.getArgumentTypes(mn.desc);
        List<String> params = new ArrayList<>();
        String s = mn.signature;
        if (s != null) {
            int j = s.indexOf('(') + 1, start = j;
            while (j < s.length() && s.charAt(j) != ')') {
                char c = s.charAt(j);
                if (c == '[') { j++; continue; }
                if (c == 'L' || c == 'T') {
                    int depth = 0;
                    for (; j < s.length(); j++) {
                        char d = s.charAt(j);
                        if (d == '<') depth++;
                        else if (d == '>') depth--;
                        else if (d == ';' && depth == 0) break;
                    }
                }
                params.add(s.substring(start, j + 1));
                start = ++j;
            }
        }
        int local = (mn.access & Opcodes.ACC_STATIC) != 0 ? 0 : 1;
        for (int k = 0; k < types.length; k++) {
            tags.put(local, tagOf(params.size() == types.length ? params.get(k) : null, types[k]));
            local += types[k].getSize();
        }
        return tags;
    }

    static final class Tagged implements Value {
        final BasicValue value;
        final String tag;

        Tagged(BasicValue value, String tag) { this.value = value; this.tag = tag; }

        @Override public int getSize() { return value.getSize(); }
        @Override public boolean equals(Object o) {
            return o instanceof Tagged && Objects.equals(((Tagged) o).value, value) && Objects.equals(((Tagged) o).tag, tag);
        }
        @Override public int hashCode() { return Objects.hash(value, tag); }
    }

    /** Values tagged "C:model" (class constant), "T:type", "E:element type" or "?" (branches disagree). */
    final class Tags extends Interpreter<Tagged> {
        private final BasicInterpreter basic = new BasicInterpreter();
        private final ClassNode cn;
        private final MethodNode mn;
        private final Map<Integer, String> parameters;

        Tags(ClassNode cn, MethodNode mn) {
            super(Opcodes.ASM9);
            this.cn = cn;
            this.mn = mn;
            this.parameters = parameterTags(mn);
        }

        private Tagged of(BasicValue v, String tag) { return v == null ? null : new Tagged(v, tag); }

        @Override public Tagged newValue(Type type) { return of(basic.newValue(type), null); }
        @Override public Tagged newParameterValue(boolean isInstanceMethod, int local, Type type) {
            return of(basic.newValue(type), parameters.get(local));
        }
        @Override public Tagged newOperation(AbstractInsnNode insn) throws AnalyzerException {
            BasicValue v = basic.newOperation(insn);
            if (insn instanceof LdcInsnNode && ((LdcInsnNode) insn).cst instanceof Type) {
                return of(v, "C:" + ((Type) ((LdcInsnNode) insn).cst).getInternalName());
            }
            if (insn.getOpcode() == Opcodes.NEW) return of(v, "T:" + ((TypeInsnNode) insn).desc);
            if (insn.getOpcode() == Opcodes.GETSTATIC) {
                FieldInsnNode f = (FieldInsnNode) insn;
                return of(v, fieldTag(f.owner, f.name, f.desc));
            }
            return of(v, null);
        }
        @Override public Tagged copyOperation(AbstractInsnNode insn, Tagged v) throws AnalyzerException {
            return of(basic.copyOperation(insn, v.value), v.tag);
        }
        @Override public Tagged unaryOperation(AbstractInsnNode insn, Tagged v) throws AnalyzerException {
            BasicValue r = basic.unaryOperation(insn, v.value);
            if (insn.getOpcode() == Opcodes.CHECKCAST) {
                String target = ((TypeInsnNode) insn).desc;
                // a cast to a wider type (`post as RealmModel`) keeps what is known of the value
                return of(r, v.tag == null || primaryKeys.containsKey(target) ? "T:" + target : v.tag);
            }
            if (insn.getOpcode() == Opcodes.GETFIELD) {
                FieldInsnNode f = (FieldInsnNode) insn;
                return of(r, fieldTag(f.owner, f.name, f.desc));
            }
            return of(r, null);
        }
        @Override public Tagged binaryOperation(AbstractInsnNode insn, Tagged a, Tagged b) throws AnalyzerException {
            return of(basic.binaryOperation(insn, a.value, b.value), null);
        }
        @Override public Tagged ternaryOperation(AbstractInsnNode insn, Tagged a, Tagged b, Tagged c) throws AnalyzerException {
            return of(basic.ternaryOperation(insn, a.value, b.value, c.value), null);
        }
        @Override public Tagged naryOperation(AbstractInsnNode insn, List<? extends Tagged> values) throws AnalyzerException {
            List<BasicValue> plain = new ArrayList<>();
            for (Tagged t : values) plain.add(t.value);
            BasicValue r = basic.naryOperation(insn, plain);
            if (!(insn instanceof MethodInsnNode)) return of(r, null);
            MethodInsnNode m = (MethodInsnNode) insn;
            if (!isRealmWrite(m)) return of(r, Type.getReturnType(m.desc).getSort() == Type.OBJECT ? returnTag(m) : null);
            String where = cn.name + "." + mn.name;
            String arg = values.get(1).tag;
            Type[] args = Type.getArgumentTypes(m.desc);
            boolean classArg = args[0].getDescriptor().equals("Ljava/lang/Class;");
            String type = arg == null ? null
                    : classArg ? (arg.startsWith("C:") ? arg.substring(2) : null)
                    : args[0].getDescriptor().equals("Lio/realm/RealmModel;") ? (arg.startsWith("T:") ? arg.substring(2) : null)
                    : (arg.startsWith("E:") ? arg.substring(2) : null);
            boolean keyed = !m.name.equals("copyToRealm") && !(m.name.equals("createObject") && args.length == 1);
            if (!m.name.equals("copyToRealm")) check(where, m.name + (classArg ? "(class" + (keyed ? ", key)" : ")") : ""), type, keyed);
            // copyToRealm / copyToRealmOrUpdate of an object return that object's model
            return of(r, args[0].getDescriptor().equals("Lio/realm/RealmModel;") ? arg : null);
        }
        @Override public void returnOperation(AbstractInsnNode insn, Tagged value, Tagged expected) { }
        @Override public Tagged merge(Tagged a, Tagged b) {
            // null: nothing known (a null constant, an unset local); "?": two different things known
            String tag = a.tag == null ? b.tag : b.tag == null || a.tag.equals(b.tag) ? a.tag : "?";
            return new Tagged(basic.merge(a.value, b.value), tag);
        }
    }
}
