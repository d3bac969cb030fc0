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
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import static org.junit.Assert.assertTrue;

/**
 * On a device a Realm query that names a field its model lacks throws ("... has no property ...")
 * and the job behind it breaks; nothing on the JVM runs those queries (no native Realm). This
 * test follows every query in the app's compiled classes (Realm.where(X.class) and the queries,
 * results and lists it leads to, also lists and results reached through model fields, and
 * db.RealmFindersKt.findFirstBy) and checks each field name or link path ("a.b") it passes
 * against the schema Realm's annotation processor generated for model X
 * (target/generated-sources/realm: the Java field names, links, backlinks).
 */
public class RealmQueryFieldsTest {

    private static final Set<String> COLLECTIONS = Set.of("io/realm/RealmQuery", "io/realm/RealmResults",
            "io/realm/RealmList", "io/realm/OrderedRealmCollection", "io/realm/RealmCollection",
            "io/realm/OrderedRealmCollectionImpl", "io/realm/OrderedRealmCollectionSnapshot");

    /** model (internal JVM name) -> Java field name -> linked model or "" */
    private final Map<String, Map<String, String>> schema = new TreeMap<>();
    private final Map<String, ClassNode> classes = new HashMap<>();
    private final List<String> bad = new ArrayList<>();
    private int checked;

    @Test
    public void queriedFieldsExistInTheirModels() throws Exception {
        readSchema(Paths.get("target/generated-sources/realm/io/realm"));
        assertTrue("no generated Realm schema", schema.size() > 50);
        readClasses(Paths.get("target/classes"), Paths.get("src/main/java"));
        for (ClassNode cn : classes.values()) {
            for (MethodNode mn : cn.methods) scan(cn, mn);
        }
        assertTrue("found only " + checked + " query field names", checked > 100);
        Collections.sort(bad);
        assertTrue(String.join("\n", bad), bad.isEmpty());
    }

    private void readSchema(Path dir) throws IOException {
        Pattern ext = Pattern.compile("public class \\w+ extends ([\\w.$]+)");
        Pattern table = Pattern.compile("new OsObjectSchemaInfo.Builder\\((?:NO_ALIAS|\"[^\"]*\"), \"([^\"]*)\"");
        Pattern prop = Pattern.compile("builder\\.addPersisted\\w*Property\\((NO_ALIAS|\"[^\"]*\"), \"([^\"]*)\", RealmFieldType\\.\\w+(?:, \"([^\"]*)\")?");
        Pattern backlink = Pattern.compile("builder\\.addComputedLinkProperty\\(\"([^\"]*)\", \"([^\"]*)\"");
        Map<String, String> tables = new HashMap<>();
        Map<String, List<String[]>> props = new HashMap<>();
        List<Path> proxies;
        try (Stream<Path> files = Files.list(dir)) {
            proxies = files.filter(p -> p.toString().endsWith("RealmProxy.java")).collect(Collectors.toList());
        }
        for (Path p : proxies) {
            String s = Files.readString(p);
            Matcher m = ext.matcher(s);
            Matcher t = table.matcher(s);
            if (!m.find() || !t.find()) continue;
            String model = m.group(1).replace('.', '/');
            tables.put(t.group(1), model);
            List<String[]> list = new ArrayList<>();
            for (Matcher pm = prop.matcher(s); pm.find(); ) {
                // A typed query names the Java field (the public name), never the internal one.
                list.add(new String[]{pm.group(1).equals("NO_ALIAS") ? pm.group(2) : pm.group(1).replace("\"", ""), pm.group(3)});
            }
            for (Matcher bm = backlink.matcher(s); bm.find(); ) list.add(new String[]{bm.group(1), bm.group(2)});
            props.put(model, list);
        }
        props.forEach((model, list) -> {
            Map<String, String> fields = new TreeMap<>();
            for (String[] f : list) fields.put(f[0], f[1] == null ? "" : tables.getOrDefault(f[1], "?" + f[1]));
            schema.put(model, fields);
        });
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

    private void scan(ClassNode cn, MethodNode mn) {
        boolean queries = false;
        for (AbstractInsnNode i : mn.instructions) {
            if (i instanceof MethodInsnNode && (COLLECTIONS.contains(((MethodInsnNode) i).owner) || isFindFirstBy((MethodInsnNode) i))) queries = true;
        }
        if (!queries) return;
        try {
            new Analyzer<>(new Tags(cn, mn, parameterTags(mn))).analyze(cn.name, mn);
        } catch (AnalyzerException e) {
            bad.add("cannot follow " + cn.name + "." + mn.name + ": " + e.getMessage());
        }
    }

    private static boolean isFindFirstBy(MethodInsnNode m) {
        return m.owner.equals("db/RealmFindersKt") && m.name.equals("findFirstBy");
    }

    /** "Q:model" for a query/results/list parameter whose generic type names a model. */
    private Map<Integer, String> parameterTags(MethodNode mn) {
        Map<Integer, String> tags = new HashMap<>();
        if (mn.signature == null) return tags;
        List<String> params = new ArrayList<>();
        String s = mn.signature;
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
        Type[] types = Type.getArgumentTypes(mn.desc);
        if (params.size() != types.length) return tags;
        int local = (mn.access & Opcodes.ACC_STATIC) != 0 ? 0 : 1;
        for (int k = 0; k < types.length; k++) {
            String tag = elementTag(params.get(k));
            if (tag != null) tags.put(local, tag);
            local += types[k].getSize();
        }
        return tags;
    }

    private String elementTag(String signature) {
        if (signature == null) return null;
        Matcher m = Pattern.compile("^L(io/realm/\\w+)<L([\\w/$]+);>;").matcher(signature);
        return m.find() && COLLECTIONS.contains(m.group(1)) && schema.containsKey(m.group(2)) ? "Q:" + m.group(2) : null;
    }

    private String fieldTag(String owner, String name) {
        for (ClassNode c = classes.get(owner); c != null; c = classes.get(c.superName)) {
            for (FieldNode f : c.fields) if (f.name.equals(name)) return elementTag(f.signature);
        }
        return null;
    }

    private String methodTag(String owner, String name, String desc) {
        for (ClassNode c = classes.get(owner); c != null; c = classes.get(c.superName)) {
            for (MethodNode m : c.methods) {
                if (!m.name.equals(name) || !m.desc.equals(desc)) continue;
                String tag = m.signature == null ? null : elementTag(m.signature.substring(m.signature.indexOf(')') + 1));
                if (tag != null) return tag;
                if (name.startsWith("realmGet$")) return fieldTag(owner, name.substring(9));
                if (name.startsWith("get") && name.length() > 3) return fieldTag(owner, Character.toLowerCase(name.charAt(3)) + name.substring(4));
                return null;
            }
        }
        return null;
    }

    private void check(String where, String model, String tag) {
        if (model == null || tag == null || !tag.startsWith("S:")) return;   // not followed: a generic helper's own body
        checked++;
        String path = tag.substring(2), current = model;
        for (String part : path.split("\\.")) {
            Map<String, String> fields = schema.get(current);
            if (fields == null || !fields.containsKey(part)) {
                bad.add(where + ": \"" + path + "\" on " + model + " (no '" + part + "' in " + current + " " + (fields == null ? "" : fields.keySet()) + ")");
                return;
            }
            current = fields.get(part);
        }
    }

    /** A value with what is known of it: "S:" string constant, "C:" class constant, "Q:" query/results/list of a model. */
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

    final class Tags extends Interpreter<Tagged> {
        private final BasicInterpreter basic = new BasicInterpreter();
        private final ClassNode cn;
        private final MethodNode mn;
        private final Map<Integer, String> parameters;

        Tags(ClassNode cn, MethodNode mn, Map<Integer, String> parameters) {
            super(Opcodes.ASM9);
            this.cn = cn;
            this.mn = mn;
            this.parameters = parameters;
        }

        private Tagged of(BasicValue v, String tag) { return v == null ? null : new Tagged(v, tag); }

        @Override public Tagged newValue(Type type) { return of(basic.newValue(type), null); }
        @Override public Tagged newParameterValue(boolean isInstanceMethod, int local, Type type) {
            return of(basic.newValue(type), parameters.get(local));
        }
        @Override public Tagged newOperation(AbstractInsnNode insn) throws AnalyzerException {
            BasicValue v = basic.newOperation(insn);
            if (insn instanceof LdcInsnNode) {
                Object c = ((LdcInsnNode) insn).cst;
                if (c instanceof String) return of(v, "S:" + c);
                if (c instanceof Type) return of(v, "C:" + ((Type) c).getInternalName());
            }
            if (insn.getOpcode() == Opcodes.GETSTATIC) return of(v, fieldTag(((FieldInsnNode) insn).owner, ((FieldInsnNode) insn).name));
            return of(v, null);
        }
        @Override public Tagged copyOperation(AbstractInsnNode insn, Tagged v) throws AnalyzerException {
            return of(basic.copyOperation(insn, v.value), v.tag);
        }
        @Override public Tagged unaryOperation(AbstractInsnNode insn, Tagged v) throws AnalyzerException {
            BasicValue r = basic.unaryOperation(insn, v.value);
            if (insn.getOpcode() == Opcodes.CHECKCAST) return of(r, v.tag);
            if (insn.getOpcode() == Opcodes.GETFIELD) return of(r, fieldTag(((FieldInsnNode) insn).owner, ((FieldInsnNode) insn).name));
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
            Type[] args = Type.getArgumentTypes(m.desc);
            Type ret = Type.getReturnType(m.desc);
            String where = cn.name + "." + mn.name + " " + m.name;
            if (m.name.equals("where") && (m.owner.equals("io/realm/Realm") || m.owner.equals("io/realm/BaseRealm"))
                    && args.length == 1 && args[0].getDescriptor().equals("Ljava/lang/Class;")) {
                String c = values.get(1).tag;
                return of(r, c != null && c.startsWith("C:") ? "Q:" + c.substring(2) : null);
            }
            if (isFindFirstBy(m)) {
                String c = values.get(1).tag;
                if (c != null && c.startsWith("C:")) check(where, c.substring(2), values.get(2).tag);
            }
            if (m.getOpcode() != Opcodes.INVOKESTATIC && COLLECTIONS.contains(m.owner)) {
                String q = values.get(0).tag;
                String model = q != null && q.startsWith("Q:") ? q.substring(2) : null;
                if (args.length > 0 && args[0].getDescriptor().equals("Ljava/lang/String;") && !m.name.equals("rawPredicate")) {
                    check(where, model, values.get(1).tag);
                    if ((m.name.equals("sort") && args.length == 4) || (m.name.equals("distinct") && args.length == 2)) {
                        check(where, model, values.get(m.name.equals("sort") ? 3 : 2).tag);
                    }
                }
                boolean collection = ret.getSort() == Type.OBJECT && COLLECTIONS.contains(ret.getInternalName());
                return of(r, collection && model != null ? "Q:" + model : null);
            }
            if (ret.getSort() == Type.OBJECT && COLLECTIONS.contains(ret.getInternalName())) return of(r, methodTag(m.owner, m.name, m.desc));
            return of(r, null);
        }
        @Override public void returnOperation(AbstractInsnNode insn, Tagged value, Tagged expected) { }
        @Override public Tagged merge(Tagged a, Tagged b) {
            return new Tagged(basic.merge(a.value, b.value), Objects.equals(a.tag, b.tag) ? a.tag : null);
        }
    }
}
