#!/usr/bin/env python3
"""Resource step, run by Maven before compile: unpacks each AAR's classes into target/classes, copies
its res with the rewrites Debian's aapt 1 needs, and compiles them with src/main/res into R.java for
the app and every library package (target/generated-sources/r) and the resource APK Robolectric reads."""
import glob, os, re, shutil, subprocess, zipfile

T = 'target'


def rewrite(res):
    for d in os.listdir(res):
        level = re.search(r'-v(\d+)$', d)
        if level and int(level.group(1)) >= 30:
            shutil.rmtree(os.path.join(res, d))
    macros = {}
    files = glob.glob(res + '/*/*.xml')
    for f in files:
        for name, value in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', open(f, encoding='utf-8').read()):
            macros[name] = value
    for f in files:
        text = open(f, encoding='utf-8').read()
        text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
        text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', text)
        text = re.sub(r'@macro/([\w.]+)', lambda m: macros[m.group(1)], text)
        if '/layout' in f:
            text = text.replace('"@id/', '"@+id/')
        text = text.replace('<attr name="android:lStar"/>', '<attr name="android_lStar" format="float"/>')
        text = re.sub(r'<attr [^>]*name="android:[^>]*>', lambda m: re.sub(r' format="[^"]*"', '', m.group(0)), text)
        text = re.sub(r'<dimen name="([^"]+)">([\d.]+%)</dimen>',
                      r'<item type="dimen" format="fraction" name="\1">\2</item>', text)
        open(f, 'w', encoding='utf-8').write(text)


resources, packages = ['src/main/res'], []
for aar in sorted(glob.glob(T + '/aars/*.aar')):
    folder = os.path.join(T, 'aar', os.path.basename(aar)[:-4])
    shutil.rmtree(folder, ignore_errors=True)
    zipfile.ZipFile(aar).extractall(folder)
    for jar in [folder + '/classes.jar'] + glob.glob(folder + '/libs/*.jar'):
        if os.path.exists(jar):
            zipfile.ZipFile(jar).extractall(T + '/classes')
    if os.path.isdir(folder + '/res') and os.listdir(folder + '/res'):
        rewrite(folder + '/res')
        resources.append(folder + '/res')
        packages.append(re.search(r'package="([^"]+)"', open(folder + '/AndroidManifest.xml').read()).group(1))

os.makedirs(T + '/generated-sources/r', exist_ok=True)
command = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M', 'src/main/AndroidManifest.xml',
           '-I', '/usr/share/android-framework-res/framework-res.apk', '-J', T + '/generated-sources/r',
           '-F', T + '/resources.apk', '--extra-packages', ':'.join(packages)]
for folder in resources:
    command += ['-S', folder]
subprocess.run(command, check=True)
