#!/usr/bin/env python3
"""Links src/main/res with the unpacked AARs' res through Debian's aapt: writes R.java and resources.ap_.

Debian's aapt is older than the AARs' res, so each AAR's res is copied and three newer forms are
rewritten first: <id/> elements, formats on android: attrs in styleables, and android:lStar."""
import os, re, shutil, subprocess, sys, zipfile

mode, aar_dir = sys.argv[1], sys.argv[2]
if mode == 'unpack':
    for f in os.listdir(aar_dir):
        if f.endswith('.aar'):
            zipfile.ZipFile(os.path.join(aar_dir, f)).extractall(os.path.join(aar_dir, f[:-4]))
    sys.exit(0)
target = sys.argv[3]
res_dir = os.path.join(target, 'aar-res')
shutil.rmtree(res_dir, ignore_errors=True)
args, packages = [], []
for name in sorted(os.listdir(aar_dir)):
    src = os.path.join(aar_dir, name, 'res')
    if not os.path.isdir(src):
        continue
    dst = os.path.join(res_dir, name)
    shutil.copytree(src, dst)
    for root, _, files in os.walk(dst):
        for f in files:
            if not (root.split(os.sep)[-1].startswith('values') and f.endswith('.xml')):
                continue
            p = os.path.join(root, f)
            text = open(p, encoding='utf-8').read()
            text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
            text = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"\s*/>', r'<attr name="\1"/>', text)
            text = re.sub(r'<attr name="(android:[^"]+)" format="[^"]*"\s*/>', r'<attr name="\1"/>', text)
            text = text.replace('<attr name="android:lStar"/>', '<attr name="android_lStar" format="reference|string|float|integer|boolean|color|dimension|fraction"/>')
            out, seen, styleable = [], set(), False
            for line in text.split('\n'):
                if '<declare-styleable' in line:
                    styleable, seen = True, set()
                elif '</declare-styleable' in line:
                    styleable = False
                elif styleable and line.strip().startswith('<attr name="android:'):
                    if line.strip() in seen:
                        continue
                    seen.add(line.strip())
                out.append(line)
            open(p, 'w', encoding='utf-8').write('\n'.join(out))
    args += ['-S', dst]
    manifest = open(os.path.join(aar_dir, name, 'AndroidManifest.xml'), encoding='utf-8').read()
    packages.append(re.search(r'package="([^"]+)"', manifest).group(1))
gen = os.path.join(target, 'generated-sources', 'r')
os.makedirs(gen, exist_ok=True)
subprocess.check_call(['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M', 'src/main/AndroidManifest.xml',
                       '-S', 'src/main/res'] + args + ['-A', 'src/main/assets',
                       '-I', '/usr/share/android-framework-res/framework-res.apk', '-J', gen,
                       '--extra-packages', ':'.join(sorted(set(packages))), '-F', os.path.join(target, 'resources.ap_')])
