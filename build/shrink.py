#!/usr/bin/env python3
"""Finds the sources that don't compile yet and adds them to build/leave-out.txt.

Usage: python3 build/shrink.py [--show]   (after `mvn -q generate-sources` has made R and unzipped the AARs)
Compiles target/src (src/main/java minus the list) with stubs/ and R: Kotlin first, then javac;
every file with an error joins the list, until both compilers pass.
--show prints the errors instead (first failing compiler) and changes nothing.
"""
import glob, os, re, subprocess, sys

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
os.chdir(ROOT)
LIST = "build/leave-out.txt"
M2 = os.path.expanduser("~/.m2/repository")


def sh(cmd, **kw):
    return subprocess.run(cmd, capture_output=True, text=True, **kw)


def classpath():
    if not os.path.exists("target/cp.txt") or os.path.getmtime("target/cp.txt") < os.path.getmtime("pom.xml"):
        sh(["mvn", "-q", "dependency:build-classpath", "-Dmdep.outputFile=target/cp.txt", "-Dmdep.includeScope=compile"])
    return open("target/cp.txt").read().strip() + ":target/aar-classes"


def kotlin_jars():
    v = re.search(r"<kotlin.version>([^<]+)", open("pom.xml").read()).group(1)
    names = ["org/jetbrains/kotlin/kotlin-compiler-embeddable/%s/kotlin-compiler-embeddable-%s.jar",
             "org/jetbrains/kotlin/kotlin-stdlib/%s/kotlin-stdlib-%s.jar",
             "org/jetbrains/kotlin/kotlin-script-runtime/%s/kotlin-script-runtime-%s.jar",
             "org/jetbrains/kotlin/kotlin-daemon-embeddable/%s/kotlin-daemon-embeddable-%s.jar"]
    jars = [os.path.join(M2, n % (v, v)) for n in names]
    jars += glob.glob(M2 + "/org/jetbrains/kotlin/kotlin-reflect/1.6.10/*.jar")
    jars += glob.glob(M2 + "/org/jetbrains/annotations/13.0/*.jar")
    jars += glob.glob(M2 + "/org/jetbrains/kotlinx/kotlinx-coroutines-core-jvm/1.8.0/*.jar")
    return ":".join(jars)


def listed():
    return [l.strip() for l in open(LIST) if l.strip() and not l.startswith("#")]


def add(files):
    have = set(listed())
    new = sorted(set(files) - have)
    head = [l.rstrip("\n") for l in open(LIST) if l.startswith("#")]
    with open(LIST, "w") as f:
        f.write("\n".join(head + sorted(have | set(new))) + "\n")
    return new


def src_of(path):
    path = os.path.relpath(path.replace("file://", ""), ROOT)
    return path[len("target/src/"):] if path.startswith("target/src/") else None


def roots():
    return ["target/src", "stubs", "target/generated-sources/r"]


def kotlin(cp):
    out = "target/shrink-kt"
    subprocess.run(["rm", "-rf", out])
    cmd = ["java", "-Xmx3g", "-cp", kotlin_jars(), "org.jetbrains.kotlin.cli.jvm.K2JVMCompiler",
           "-no-stdlib", "-no-reflect", "-jvm-target", "17", "-nowarn", "-Xjvm-default=all-compatibility",
           "-cp", cp, "-d", out] + [r for r in roots() if os.path.isdir(r)]
    r = sh(cmd)
    if SHOW and r.returncode:
        print(r.stdout + r.stderr)
        sys.exit(1)
    bad, other = set(), []
    for line in (r.stdout + r.stderr).splitlines():
        m = re.match(r"(e: )?(file://)?([^:\s]+\.(kt|java)):\d+:\d+:? (error|e:)?", line)
        if m and ("error" in line or line.startswith("e: ")):
            s = src_of(os.path.abspath(m.group(3)))
            (bad.add(s) if s else other.append(line))
        elif line.startswith("e: ") or ": error:" in line:
            other.append(line)
    return r.returncode, bad, other, out


def javac(cp, ktout):
    files = []
    for r in roots():
        for dp, _, fs in os.walk(r, followlinks=True):
            files += [os.path.join(dp, f) for f in fs if f.endswith(".java")]
    open("target/shrink-java.txt", "w").write("\n".join(files))
    out = "target/shrink-java"
    subprocess.run(["rm", "-rf", out])
    r = sh(["javac", "-nowarn", "-proc:none", "-Xmaxerrs", "100000", "-encoding", "UTF-8", "--release", "17",
            "-cp", cp + ":" + ktout, "-d", out, "@target/shrink-java.txt"])
    if SHOW and r.returncode:
        print(r.stderr)
        sys.exit(1)
    bad, other = set(), []
    for line in r.stderr.splitlines():
        m = re.match(r"(\S+\.java):\d+: error", line)
        if m:
            s = src_of(os.path.abspath(m.group(1)))
            (bad.add(s) if s else other.append(line))
    return r.returncode, bad, other


def main():
    cp = classpath()
    while True:
        sh(["bash", "build/tree.sh"])
        rc, bad, other, ktout = kotlin(cp)
        if bad:
            print("kotlin: %d files out" % len(add(bad)), flush=True)
            continue
        if rc != 0:
            print("kotlin fails outside src/main/java:\n" + "\n".join(other[:40]))
            sys.exit(1)
        rc, bad, other = javac(cp, ktout)
        if bad:
            print("javac: %d files out" % len(add(bad)), flush=True)
            continue
        if rc != 0:
            print("javac fails outside src/main/java:\n" + "\n".join(other[:40]))
            sys.exit(1)
        print("both compilers pass; %d files left out" % len(listed()))
        return


SHOW = "--show" in sys.argv
main()
