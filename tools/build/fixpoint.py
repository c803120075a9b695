#!/usr/bin/env python3
"""Dev tool: find the largest set of src/main/java files that compiles (Kotlin then Java), by dropping
files with errors until none are left. Writes the complement to pending-files.txt (unless --dry).
Also writes /work/devtools/errors/last-*.log with the errors of the first round."""
import subprocess, sys, os, re, time
REPO = os.environ.get("REPO", "/work/main")
SRC = REPO + "/src/main/java"
EXTRA_DIRS = [REPO + "/stubs/android"]
dry = "--dry" in sys.argv
start = None
if "--from" in sys.argv:  # start from a candidate list (paths relative to src/main/java)
    start = [l.strip() for l in open(sys.argv[sys.argv.index("--from") + 1]) if l.strip()]
def allfiles():
    out = []
    for root, _, fs in os.walk(SRC):
        for f in fs:
            if f.endswith((".kt", ".java")):
                out.append(os.path.relpath(os.path.join(root, f), SRC))
    return sorted(out)
def extra():
    out = []
    for d in EXTRA_DIRS:
        for root, _, fs in os.walk(d):
            for f in fs:
                if f.endswith((".kt", ".java")):
                    out.append(os.path.join(root, f))
    return out
ALL = allfiles()
cur = set(start if start is not None else ALL)
cur = {f for f in cur if ".2." not in f}
os.makedirs("/work/devtools/errors", exist_ok=True)
def run(files, kotlin_only):
    lst = "/tmp/fp-list.txt"
    with open(lst, "w") as fh:
        for f in sorted(files): fh.write(SRC + "/" + f + "\n")
        for f in extra(): fh.write(f + "\n")
    env = dict(os.environ)
    if kotlin_only: env["KC_KOTLIN_ONLY"] = "1"
    subprocess.run(["rm", "-rf", "/tmp/fp-out"])
    p = subprocess.run(["/work/devtools/kc.sh", "/tmp/fp-out", lst], capture_output=True, text=True, env=env, cwd=REPO)
    return p.stdout + p.stderr
rnd = 0
while True:
    rnd += 1
    t = time.time()
    log = run(cur, True)
    bad = set()
    for m in re.finditer(r"^(\S+\.kt):\d+:\d+: error", log, re.M):
        p = m.group(1)
        if p.startswith(SRC + "/"): bad.add(p[len(SRC) + 1:])
        elif p.startswith("src/main/java/"): bad.add(p[len("src/main/java/"):])
        else: print("error outside src:", p)
    if rnd == 1: open("/work/devtools/errors/last-kotlin.log", "w").write(log)
    print(f"round {rnd} kotlin: {len(cur)} files, {len(bad)} with errors ({time.time()-t:.0f}s)", flush=True)
    if bad:
        cur -= bad; continue
    log = run(cur, False)
    badj = set()
    for m in re.finditer(r"^(\S+\.java):\d+: error", log, re.M):
        p = m.group(1)
        if p.startswith(SRC + "/"): badj.add(p[len(SRC) + 1:])
        elif p.startswith("src/main/java/"): badj.add(p[len("src/main/java/"):])
        else: print("error outside src:", p)
    if not [l for l in log.splitlines() if ": error" in l] or not badj:
        if log.strip() and not badj: print(log[-3000:])
        break
    print(f"round {rnd} java: {len(badj)} with errors", flush=True)
    open("/work/devtools/errors/last-java.log", "w").write(log)
    cur -= badj
pending = [f for f in ALL if f not in cur]
print(f"compiles: {len(cur)}; pending: {len(pending)}")
out = REPO + "/pending-files.txt" if not dry else "/tmp/pending-dry.txt"
open(out, "w").write("".join(f + "\n" for f in pending))
