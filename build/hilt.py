#!/usr/bin/env python3
"""Makes the app's Hilt component after the compilers ran (Maven's process-classes phase).

The first commit holds Hilt's generated bases, factories, modules and injectors, but not the
aggregated deps nor the component. Hilt's and Dagger's processors run here over the compiled
classes (javac -proc:only with class names): the checked-in generated modules and entry points,
the app's own modules, SPBApplication, and the entry points and view models whose generated
files are not checked in. Of what they write to target/hilt-gen, only the files whose class the
build does not already hold are compiled, and the component always.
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
COMPONENT = "com/evnorix/rbcz/DaggerSPBApplication_HiltComponents_SingletonC"

ROOTS = [b"Ldagger/Module;", b"Ldagger/hilt/InstallIn;", b"Ldagger/hilt/EntryPoint;",
         b"Ldagger/hilt/android/HiltAndroidApp;", b"Ldagger/hilt/internal/GeneratedEntryPoint;"]
GENERATED_BY = {  # annotation of a class -> suffix of the file that Hilt makes of it
    b"Ldagger/hilt/android/lifecycle/HiltViewModel;": "_HiltModules",
    b"Ldagger/hilt/android/AndroidEntryPoint;": "_GeneratedInjector",
}
SKIP = re.compile(r"(^|/)(Hilt_[^/]*|[^/]*_(HiltModules|GeneratedInjector|ComponentTreeDeps|HiltComponents|Factory|"
                  r"MembersInjector)(\$.*)?|Dagger[^/]*)$|^hilt_aggregated_deps/|^dagger/")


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
    stamp = os.path.getmtime(os.path.join(TARGET, "aars.stamp"))
    for base, _, names in os.walk(CLASSES):
        for name in names:
            path = os.path.join(base, name)
            if name.endswith(".class") and os.path.getmtime(path) > stamp:
                yield os.path.relpath(path, CLASSES)[:-6].replace(os.sep, "/")


def main():
    if not os.path.exists(os.path.join(CLASSES, "com/evnorix/rbcz/SPBApplication.class")):
        print("hilt: SPBApplication is not in the build; no component made")
        return
    roots = set()
    for rel in own_classes():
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
    # Their generated twins are made again from SPBApplication; naming both would make them twice.
    roots.discard("com/evnorix/rbcz/SPBApplication_GeneratedInjector")
    classpath = CLASSES + os.pathsep + open(os.path.join(TARGET, "compile-classpath.txt")).read().strip()
    for d in (GEN, SCRATCH):
        subprocess.run(["rm", "-rf", d])
        os.makedirs(d)
    with open(os.path.join(TARGET, "hilt-roots.txt"), "w") as f:
        f.write("\n".join(sorted(r.replace("/", ".") for r in roots)) + "\n")
    javac = ["javac", "-nowarn", "-encoding", "UTF-8", "-Xmaxerrs", "1000", "-cp", classpath]
    result = subprocess.run(javac + ["-proc:only", "-processorpath", processor_path(), "-s", GEN, "-d", SCRATCH,
                                     "-Adagger.fastInit=enabled", "-Adagger.hilt.android.internal.disableAndroidSuperclassValidation=true",
                                     "@" + os.path.join(TARGET, "hilt-roots.txt")])
    if result.returncode != 0:
        sys.exit("hilt: the processors failed")
    sources = []
    for base, _, names in os.walk(GEN):
        for name in names:
            rel = os.path.relpath(os.path.join(base, name), GEN)[:-5].replace(os.sep, "/")
            if rel == COMPONENT or not os.path.exists(os.path.join(CLASSES, rel + ".class")):
                sources.append(os.path.join(base, name))
    result = subprocess.run(javac + ["-proc:none", "-d", CLASSES] + sources)
    if result.returncode != 0:
        sys.exit("hilt: the component did not compile")
    print("hilt: %d roots, %d generated files compiled" % (len(roots), len(sources)))


if __name__ == "__main__":
    main()
