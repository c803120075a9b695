"""Finds Activity / Service / BroadcastReceiver / ContentProvider subclasses and writes the manifest."""
import re

from srcindex import APP_PKG

ROOTS = {
    'activity': {'Activity', 'AppCompatActivity', 'FragmentActivity', 'ComponentActivity', 'ListActivity',
                 'PreferenceActivity', 'AccountAuthenticatorActivity'},
    'service': {'Service', 'IntentService', 'JobIntentService', 'JobService', 'LifecycleService',
                'FirebaseMessagingService', 'HostApduService', 'AccessibilityService'},
    'receiver': {'BroadcastReceiver', 'AppWidgetProvider'},
    'provider': {'ContentProvider', 'FileProvider'},
}
APP_ROOTS = {'Application', 'MultiDexApplication'}


def component_kind(idx, fq, seen=None):
    seen = seen or set()
    if fq in seen:
        return None
    seen.add(fq)
    s = fq.rsplit('.', 1)[-1]
    for k, names in ROOTS.items():
        if s in names and (fq not in idx.by_fqn):
            return k
    if fq not in idx.by_fqn:
        return None
    sf, c = idx.by_fqn[fq]
    for sup in c['supers']:
        r = idx.resolve_in(sf, sup)
        k = component_kind(idx, r, seen)
        if k:
            return k
    return None


def find_components(idx):
    comps = {'activity': [], 'service': [], 'receiver': [], 'provider': []}
    nested = []
    for fq, (sf, c) in sorted(idx.by_fqn.items()):
        if c['kind'] not in ('class',) or c['abstract']:
            continue
        k = component_kind(idx, fq)
        if not k:
            continue
        line_start = sf.nostr.rfind('\n', 0, c['start']) + 1
        if sf.nostr[line_start:c['start']].strip() == '' and sf.nostr[line_start:c['start']] != '':
            # indented declaration: a nested class; manifest needs Outer$Inner
            outer = _outer(sf, c)
            if outer:
                fq = sf.package + '.' + outer + '$' + c['name']
            nested.append(fq)
        comps[k].append(fq)
    return comps, nested


def _outer(sf, c):
    best = None
    for o in sf.classes:
        if o['start'] < c['start'] and (best is None or o['start'] > best['start']):
            pre = sf.nostr[sf.nostr.rfind('\n', 0, o['start']) + 1:o['start']]
            if pre.strip() == '' and pre == '':
                best = o
    return best['name'] if best else None


def permissions(idx):
    perms = {'android.permission.INTERNET', 'android.permission.ACCESS_NETWORK_STATE'}
    for sf in idx.files:
        for m in re.finditer(r'Manifest\s*\.\s*permission\s*\.\s*([A-Z_]+)', sf.nostr):
            perms.add('android.permission.' + m.group(1))
        for m in re.finditer(r'"(android\.permission\.[A-Z_]+)"', sf.code):
            perms.add(m.group(1))
    return sorted(perms)


def rel_name(fq):
    if fq.startswith(APP_PKG + '.'):
        return fq[len(APP_PKG):]
    return fq


def write_manifest(idx, path, launcher_simple='SplashActivity', app_class=APP_PKG + '.base.MyBaseApp',
                   provider_authority=APP_PKG + '.provider'):
    comps, nested = find_components(idx)
    lines = ['<?xml version="1.0" encoding="utf-8"?>',
             '<manifest xmlns:android="http://schemas.android.com/apk/res/android"',
             '    package="%s">' % APP_PKG,
             '    <uses-sdk android:minSdkVersion="21" android:targetSdkVersion="34" />']
    for p in permissions(idx):
        lines.append('    <uses-permission android:name="%s" />' % p)
    lines += ['    <application',
              '        android:name="%s"' % rel_name(app_class),
              '        android:allowBackup="false"',
              '        android:icon="@drawable/ic_launcher"',
              '        android:label="@string/app_name"',
              '        android:supportsRtl="true"',
              '        android:theme="@style/AppTheme">']
    launcher = None
    for fq in comps['activity']:
        if fq.rsplit('.', 1)[-1] == launcher_simple and fq.startswith(APP_PKG):
            launcher = fq
    for fq in comps['activity']:
        if fq == launcher:
            lines += ['        <activity android:name="%s" android:exported="true">' % rel_name(fq),
                      '            <intent-filter>',
                      '                <action android:name="android.intent.action.MAIN" />',
                      '                <category android:name="android.intent.category.LAUNCHER" />',
                      '            </intent-filter>',
                      '        </activity>']
        else:
            lines.append('        <activity android:name="%s" android:exported="false" />' % rel_name(fq))
    for fq in comps['service']:
        if _extends(idx, fq, 'FirebaseMessagingService'):
            lines += ['        <service android:name="%s" android:exported="false">' % rel_name(fq),
                      '            <intent-filter>',
                      '                <action android:name="com.google.firebase.MESSAGING_EVENT" />',
                      '            </intent-filter>',
                      '        </service>']
        elif _extends(idx, fq, 'JobService') or _extends(idx, fq, 'JobIntentService'):
            lines.append('        <service android:name="%s" android:exported="false" '
                         'android:permission="android.permission.BIND_JOB_SERVICE" />' % rel_name(fq))
        else:
            lines.append('        <service android:name="%s" android:exported="false" />' % rel_name(fq))
    for fq in comps['receiver']:
        lines.append('        <receiver android:name="%s" android:exported="false" />' % rel_name(fq))
    own_fp = False
    for fq in comps['provider']:
        own_fp = own_fp or _extends(idx, fq, 'FileProvider')
        auth = provider_authority if _extends(idx, fq, 'FileProvider') else fq.lower()
        lines += ['        <provider android:name="%s" android:authorities="%s"' % (rel_name(fq), auth),
                  '            android:exported="false" android:grantUriPermissions="true">',
                  '            <meta-data android:name="android.support.FILE_PROVIDER_PATHS" android:resource="@xml/file_paths" />',
                  '        </provider>']
    if not own_fp and _uses_fileprovider(idx):
        lines += ['        <provider android:name="androidx.core.content.FileProvider" android:authorities="%s"' % provider_authority,
                  '            android:exported="false" android:grantUriPermissions="true">',
                  '            <meta-data android:name="android.support.FILE_PROVIDER_PATHS" android:resource="@xml/file_paths" />',
                  '        </provider>']
    lines += ['    </application>', '</manifest>', '']
    with open(path, 'w') as f:
        f.write('\n'.join(lines))
    return comps, nested, launcher


def _extends(idx, fq, simple_name, seen=None):
    seen = seen or set()
    fq = fq.replace('$', '.')
    if fq in seen:
        return False
    seen.add(fq)
    if fq.rsplit('.', 1)[-1] == simple_name:
        return True
    if fq not in idx.by_fqn:
        return False
    sf, c = idx.by_fqn[fq]
    return any(_extends(idx, idx.resolve_in(sf, s), simple_name, seen) for s in c['supers'])


def _uses_fileprovider(idx):
    return any('FileProvider' in sf.nostr for sf in idx.files)
