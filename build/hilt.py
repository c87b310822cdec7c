#!/usr/bin/env python3
"""Makes the app's Hilt component after the compilers ran (Maven's process-classes phase).

The first commit holds Hilt's generated bases, factories, modules and injectors, but not the
aggregated deps nor the component. Hilt's and Dagger's processors run here over the compiled
classes (javac -proc:only with class names): the checked-in generated modules and entry points,
the app's own modules, SPBApplication, and the view models whose generated modules are not
checked in. The checked-in factories and members injectors carry empty @QualifierMetadata and
@ScopeMetadata, which Dagger would trust over the classes' own annotations: the processors see the
classes without them (target/hilt-classes) and read the qualifiers and scopes from the modules and
classes themselves. Of what they write to target/hilt-gen, only the files whose class the build does
not already hold are compiled, and the component always.
"""
import os
import re
import subprocess
import sys

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(ROOT, "target")
CLASSES = os.path.join(TARGET, "classes")
GEN = os.path.join(TARGET, "hilt-gen")
SCRATCH = os.path.join(TARGET, "hilt-scratch")
PROCESSOR_CLASSES = os.path.join(TARGET, "hilt-classes")
COMPONENT = ("com/evnorix/rbcz/DaggerSPBApplication_HiltComponents_SingletonC", "com/evnorix/rbcz/SPBApplication_HiltComponents")

ROOTS = [b"Ldagger/Module;", b"Ldagger/hilt/InstallIn;", b"Ldagger/hilt/EntryPoint;",
         b"Ldagger/hilt/android/HiltAndroidApp;", b"Ldagger/hilt/internal/GeneratedEntryPoint;"]
GENERATED_BY = {  # annotation of a class -> suffix of the file that Hilt makes of it
    b"Ldagger/hilt/android/lifecycle/HiltViewModel;": "_HiltModules",
}
# Every processor of hilt-compiler and dagger-compiler but the one that writes Hilt_ bases: the bases
# are checked in, and the classes that extend them would make it write each base as its own subclass.
PROCESSORS = ",".join([
    "dagger.hilt.processor.internal.uninstallmodules.UninstallModulesProcessor",
    "dagger.hilt.processor.internal.earlyentrypoint.EarlyEntryPointProcessor",
    "dagger.hilt.processor.internal.aggregateddeps.AggregatedDepsProcessor",
    "dagger.hilt.processor.internal.definecomponent.DefineComponentProcessor",
    "dagger.hilt.processor.internal.generatesrootinput.GeneratesRootInputProcessor",
    "dagger.hilt.processor.internal.originatingelement.OriginatingElementProcessor",
    "dagger.hilt.processor.internal.aliasof.AliasOfProcessor",
    "dagger.hilt.processor.internal.root.ComponentTreeDepsProcessor",
    "dagger.hilt.android.processor.internal.viewmodel.ViewModelProcessor",
    "dagger.hilt.processor.internal.root.RootProcessor",
    "dagger.internal.codegen.ComponentProcessor",
])
SKIP = re.compile(r"(^|/)(Hilt_[^/]*|[^/]*_(ComponentTreeDeps|HiltComponents|Factory|MembersInjector)|Dagger[^/]*)$"
                  r"|^hilt_aggregated_deps/|^dagger/")


def processor_path():
    out = os.path.join(TARGET, "hilt-processor-path.txt")
    if not os.path.exists(out):
        subprocess.run(["mvn", "-B", "-q", "-o", "-f", os.path.join(ROOT, "build/hilt-processor/pom.xml"),
                        "dependency:build-classpath", "-Dmdep.outputFile=" + out], check=False)
    if not os.path.exists(out):
        subprocess.run(["mvn", "-B", "-q", "-f", os.path.join(ROOT, "build/hilt-processor/pom.xml"),
                        "dependency:build-classpath", "-Dmdep.outputFile=" + out], check=True)
    return open(out).read().strip()


def own_classes():
    libraries = set(open(os.path.join(TARGET, "aar-classes.txt")).read().split())
    for base, _, names in os.walk(CLASSES):
        for name in names:
            rel = os.path.relpath(os.path.join(base, name), CLASSES).replace(os.sep, "/")
            if name.endswith(".class") and rel not in libraries:
                yield rel[:-6]


def main():
    if not os.path.exists(os.path.join(CLASSES, "com/evnorix/rbcz/SPBApplication.class")):
        print("hilt: SPBApplication is not in the build; no component made")
        return
    made_list = os.path.join(TARGET, "hilt-made.txt")
    made = set(open(made_list).read().split()) if os.path.exists(made_list) else set()
    roots = set()
    subprocess.run(["rm", "-rf", PROCESSOR_CLASSES])
    subprocess.run(["cp", "-al", CLASSES, PROCESSOR_CLASSES], check=True)
    for rel in own_classes():
        path = os.path.join(PROCESSOR_CLASSES, rel + ".class")
        with open(path, "rb") as f:
            if b"Ldagger/internal/QualifierMetadata;" in f.read():
                os.remove(path)
    for rel in own_classes():
        if rel.split("$", 1)[0] in made:
            continue
        top = rel.split("$", 1)[0]
        if SKIP.search(top) or top.endswith("package-info"):
            continue
        with open(os.path.join(CLASSES, rel + ".class"), "rb") as f:
            data = f.read()
        if any(a in data for a in ROOTS):
            roots.add(top)
        for annotation, suffix in GENERATED_BY.items():
            if annotation in data and not os.path.exists(os.path.join(CLASSES, top + suffix + ".class")):
                roots.add(top)
    libraries = open(os.path.join(TARGET, "compile-classpath.txt")).read().strip()
    classpath = CLASSES + os.pathsep + libraries
    for d in (GEN, SCRATCH):
        subprocess.run(["rm", "-rf", d])
        os.makedirs(d)
    with open(os.path.join(TARGET, "hilt-roots.txt"), "w") as f:
        f.write("\n".join(sorted(r.replace("/", ".") for r in roots)) + "\n")
    javac = ["javac", "-nowarn", "-encoding", "UTF-8", "-Xmaxerrs", "1000", "-cp", classpath]
    processor_javac = ["javac", "-nowarn", "-encoding", "UTF-8", "-Xmaxerrs", "1000", "-cp",
                       PROCESSOR_CLASSES + os.pathsep + libraries]
    result = subprocess.run(processor_javac + ["-proc:only", "-processorpath", processor_path(), "-s", GEN, "-d", SCRATCH,
                                     "-processor", PROCESSORS, "-Adagger.fastInit=enabled",
                                     "@" + os.path.join(TARGET, "hilt-roots.txt")])
    if result.returncode != 0:
        sys.exit("hilt: the processors failed")
    sources = []
    for base, _, names in os.walk(GEN):
        for name in names:
            rel = os.path.relpath(os.path.join(base, name), GEN)[:-5].replace(os.sep, "/")
            if rel.startswith("dagger/"):
                continue  # the processors' bookkeeping: not needed to run
            # hilt_aggregated_deps go into the classes: a later build's component is made from all of them
            if rel in COMPONENT or rel in made or not os.path.exists(os.path.join(CLASSES, rel + ".class")):
                sources.append(os.path.join(base, name))
    # Hilt_SPBApplication was compiled against a placeholder of the component: again, against the component.
    base = os.path.join(TARGET, "src-build/com/evnorix/rbcz/Hilt_SPBApplication.java")
    result = subprocess.run(javac + ["-proc:none", "-d", CLASSES, base] + sources)
    if result.returncode != 0:
        sys.exit("hilt: the component did not compile")
    with open(made_list, "w") as f:
        f.write("\n".join(sorted(os.path.relpath(p, GEN)[:-5].replace(os.sep, "/") for p in sources)) + "\n")
    print("hilt: %d roots, %d generated files compiled" % (len(roots), len(sources)))


if __name__ == "__main__":
    main()
