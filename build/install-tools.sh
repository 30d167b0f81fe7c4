#!/usr/bin/env bash
# Installs what the build needs beside Java and Maven: Debian's aapt (with aapt2) and the framework resources it links
# against. Does nothing when both are there.
set -euo pipefail
if command -v aapt2 >/dev/null && [ -f /usr/share/android-framework-res/framework-res.apk ]; then exit 0; fi
sudo=""
if [ "$(id -u)" != 0 ]; then sudo=sudo; fi
$sudo apt-get update -qq
DEBIAN_FRONTEND=noninteractive $sudo apt-get install -y -qq aapt android-framework-res >/dev/null
