#!/usr/bin/env bash
# Realm's code generation and bytecode step, run by exec-maven-plugin at process-classes (after the
# Kotlin and Java compiles), as Realm's Gradle plugin does in an Android build:
# 1. Realm's annotation processor (io.realm:realm-annotations-processor) reads the app's model
#    classes from target/classes and writes io.realm.DefaultRealmModule, its mediator and one
#    io.realm.<package_with_underscores>_<Model>RealmProxy per model (target/generated-sources/realm);
# 2. javac compiles them into target/classes;
# 3. build/RealmTransform.java applies io.realm:realm-transformer's BytecodeModifier: realmGet$ /
#    realmSet$ accessors in the models, field reads and writes routed through them.
# pom.xml copies the tools' jars to target/realmgen and writes the compile class path to
# target/realmgen/cp.txt (both at initialize).
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
R=$T/realmgen
G=$T/generated-sources/realm
stamp=$(ls -t $T/classes/.aar-* | sed -n 1p)   # classes newer than this are the app's own
cp=$T/classes:$(tr ':' '\n' < $R/cp.txt | grep '\.jar$' | paste -sd:)
lib() { tr ':' '\n' < $R/cp.txt | grep "/$1-[0-9][^/]*\\.jar$" | sed -n 1p; }   # no early exit: pipefail
kotlin=$(lib kotlin-stdlib)
tools=$R/javassist.jar:$R/realm-transformer.jar:$R/slf4j-api.jar:$kotlin

# Company_ (no field) and CareerEntry are RealmObjects outside the tree's schema (its mediator's MODEL_CLASSES)
java -cp "$tools:$cp" build/RealmTransform.java models $T/classes "$stamp" \
  | grep -vxE 'app.model3.Company_|app.model.CareerEntry' > $R/models.txt
rm -rf $G $R/proc && mkdir -p $G $R/proc
javac -proc:only -nowarn -implicit:none -processor io.realm.processor.RealmProcessor \
  -processorpath $R/realm-annotations-processor.jar:$R/javawriter.jar:$kotlin:$(lib realm-annotations):$(lib bson) \
  -cp "$cp" -s $G -d $R/proc $(cat $R/models.txt)
javac -proc:none -nowarn -encoding UTF-8 --release 17 -cp "$cp" -d $T/classes $(find $G -name '*.java')
java -cp "$tools:$cp" build/RealmTransform.java transform $T/classes "$stamp" $R/models.txt
