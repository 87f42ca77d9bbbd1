#!/usr/bin/env python3
"""Recomputes build-excludes.txt: the source files of src/main/java that don't compile yet.

Starts from every file (or, with --keep, from the current list's complement), compiles Kotlin and
then Java the way the pom does, drops each file that reports an error, and repeats until both compile.
Run from the project's root after `mvn -q clean generate-sources` (target/classes then holds only the
libraries' classes and R).  Usage: python3 tools/build_excludes.py [--keep]
"""
import os
import re
import shutil
import subprocess
import sys

ROOT = os.path.abspath(os.path.dirname(os.path.dirname(__file__)))
SRC = os.path.join(ROOT, "src/main/java")
STUBS = os.path.join(ROOT, "stubs/java")
WORK = os.path.join(ROOT, "target/excludes-work")
LIST = os.path.join(ROOT, "build-excludes.txt")


def mvn_classpath(scope):
    out = os.path.join(WORK, "cp-" + scope + ".txt")
    subprocess.run(["mvn", "-B", "-q", "dependency:build-classpath", "-Dmdep.outputFile=" + out,
                    "-Dmdep.includeScope=" + scope], cwd=ROOT, check=True, stdout=subprocess.DEVNULL)
    return open(out).read().strip()


def kotlin_compiler_classpath():
    pom = os.path.join(WORK, "kc", "pom.xml")
    os.makedirs(os.path.dirname(pom), exist_ok=True)
    with open(pom, "w") as f:
        f.write("""<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion>
<groupId>x</groupId><artifactId>kc</artifactId><version>1</version><dependencies>
<dependency><groupId>org.jetbrains.kotlin</groupId><artifactId>kotlin-compiler-embeddable</artifactId>
<version>2.2.21</version></dependency></dependencies></project>""")
    out = os.path.join(WORK, "kc", "cp.txt")
    subprocess.run(["mvn", "-B", "-q", "dependency:build-classpath", "-Dmdep.outputFile=" + out],
                   cwd=os.path.dirname(pom), check=True, stdout=subprocess.DEVNULL)
    return open(out).read().strip()


def all_sources(base):
    found = []
    for d, _, files in os.walk(base):
        for n in files:
            if n.endswith((".java", ".kt")):
                found.append(os.path.relpath(os.path.join(d, n), base))
    return sorted(found)


def stage(candidates):
    """Copies the candidate files and the stubs into one source tree, as the pom's antrun does."""
    tree = os.path.join(WORK, "src")
    shutil.rmtree(tree, ignore_errors=True)
    for rel in candidates:
        os.makedirs(os.path.dirname(os.path.join(tree, rel)), exist_ok=True)
        shutil.copyfile(os.path.join(SRC, rel), os.path.join(tree, rel))
    for rel in all_sources(STUBS) if os.path.isdir(STUBS) else []:
        os.makedirs(os.path.dirname(os.path.join(tree, rel)), exist_ok=True)
        shutil.copyfile(os.path.join(STUBS, rel), os.path.join(tree, rel))
    return tree


def failing(output, tree, pattern):
    bad = set()
    for m in re.finditer(pattern, output, re.M):
        path = os.path.realpath(os.path.join(ROOT, m.group(1)))
        if path.startswith(tree + os.sep):
            bad.add(os.path.relpath(path, tree))
    return bad


DECL = re.compile(r"^(?:(?:public|internal|private|protected|abstract|open|final|data|sealed|enum|annotation|inline|"
                  r"value|static|strictfp|fun interface)\s+)*(?:class|interface|object|enum|@interface|typealias|fun|val|var)"
                  r"\s+(?:<[^>]*>\s*)?(?:[\w.]+\.)?`?(\w+)", re.M)
IMPORT = re.compile(r"^import\s+(?:static\s+)?([\w.]+?)(?:\s+as\s+\w+)?\s*;?\s*$", re.M)


def index(files):
    """Top-level names each file declares (package.Name) and the explicit imports each file makes."""
    declared, imports = {}, {}
    for base, rel in files:
        text = open(os.path.join(base, rel), encoding="utf-8", errors="replace").read()
        m = re.search(r"^package\s+([\w.]+)", text, re.M)
        pkg = m.group(1) + "." if m else ""
        for name in DECL.findall(text):
            declared.setdefault(pkg + name, set()).add(rel)
        imports[rel] = [i for i in IMPORT.findall(text) if not i.endswith("*")]
    return declared, imports


def doomed(candidates, stubs, declared, imports):
    """Files that import a name declared only in files left out: they can't compile (saves compiler rounds)."""
    out = set(candidates)
    while True:
        drop = set()
        for rel in out:
            for imp in imports.get(rel, ()):
                parts = imp.split(".")
                for n in range(len(parts), 1, -1):
                    owners = declared.get(".".join(parts[:n]))
                    if owners is not None:
                        if not owners & out and not owners & stubs:
                            drop.add(rel)
                        break
                if rel in drop:
                    break
        if not drop:
            return set(candidates) - out
        out -= drop


ROUND = [0]


def log(result):
    """Keeps each compiler run's output (target/excludes-work/round-N.log) for a look at what is missing."""
    ROUND[0] += 1
    with open(os.path.join(WORK, "round-%d.log" % ROUND[0]), "w") as f:
        f.write(result.stdout + result.stderr)


def main():
    os.makedirs(WORK, exist_ok=True)
    lib_cp = ":".join([os.path.join(ROOT, "target/classes"), mvn_classpath("compile"), mvn_classpath("provided")])
    kc_cp = kotlin_compiler_classpath()
    parcelize = os.path.join(ROOT, "target/kotlin-plugins/kotlin-parcelize-compiler.jar")
    candidates = set(all_sources(SRC))
    with open(os.path.join(WORK, "universe.txt"), "w") as f:
        f.write("\n".join(sorted(candidates)) + "\n")
    if "--keep" in sys.argv:
        candidates -= set(l.strip() for l in open(LIST) if l.strip())
    stubs = set(all_sources(STUBS)) if os.path.isdir(STUBS) else set()
    declared, imports = index([(SRC, r) for r in all_sources(SRC)] + [(STUBS, r) for r in stubs])
    while True:
        changed = False
        while any(c.endswith(".kt") for c in candidates) or stubs:
            tree = stage(candidates)
            out_kt = os.path.join(WORK, "kt-classes")
            shutil.rmtree(out_kt, ignore_errors=True)
            r = subprocess.run(["java", "-Xmx8g", "-cp", kc_cp, "org.jetbrains.kotlin.cli.jvm.K2JVMCompiler",
                                "-d", out_kt, "-cp", lib_cp, "-jvm-target", "17", "-no-stdlib", "-no-reflect",
                                "-Xplugin=" + parcelize, "-Xnullability-annotations=@android.annotation:warn",
                                "-nowarn", tree], capture_output=True, text=True)
            log(r)
            bad = failing(r.stdout + r.stderr, tree, r"^(?:e: file://)?(\S+?\.(?:kt|java)):\d+:\d+:? (?:error:)?")
            bad_stubs = bad & stubs
            if bad_stubs:
                sys.exit("stubs/ does not compile: " + ", ".join(sorted(bad_stubs)))
            print("kotlin: %d errors files, %d candidates" % (len(bad), len(candidates)), flush=True)
            if r.returncode == 0:
                break
            if not bad:
                sys.exit("kotlinc failed without a file to drop:\n" + (r.stdout + r.stderr)[-4000:])
            candidates -= bad
            candidates -= doomed(candidates, stubs, declared, imports)
            changed = True
        tree = stage(candidates)
        java_files = [os.path.join(d, n) for d, _, fs in os.walk(tree) for n in fs if n.endswith(".java")]
        with open(os.path.join(WORK, "java-files.txt"), "w") as f:
            f.write("\n".join(java_files))
        out_java = os.path.join(WORK, "java-classes")
        shutil.rmtree(out_java, ignore_errors=True)
        r = subprocess.run(["javac", "-J-Xmx8g", "-d", out_java, "-cp", os.path.join(WORK, "kt-classes") + ":" + lib_cp,
                            "-proc:none", "-nowarn", "-Xmaxerrs", "1000000", "-encoding", "UTF-8", "--release", "17",
                            "@" + os.path.join(WORK, "java-files.txt")], capture_output=True, text=True)
        log(r)
        bad = failing(r.stdout + r.stderr, tree, r"^(\S+?\.java):\d+: error:")
        if bad & stubs:
            sys.exit("stubs/ does not compile: " + ", ".join(sorted(bad & stubs)))
        print("java: %d error files, %d candidates" % (len(bad), len(candidates)), flush=True)
        if r.returncode != 0 and not bad:
            sys.exit("javac failed without a file to drop:\n" + (r.stdout + r.stderr)[-4000:])
        candidates -= bad
        candidates -= doomed(candidates, stubs, declared, imports)
        if not bad and not changed:
            break
    with open(LIST, "w") as f:
        for rel in sorted(set(all_sources(SRC)) - candidates):
            f.write(rel + "\n")
    print("compiling: %d, left out: %d" % (len(candidates), len(all_sources(SRC)) - len(candidates)))


if __name__ == "__main__":
    main()
