#!/usr/bin/env bash
# Compiles every file of src/main/java (profile "all") and prints the compiler errors left per folder,
# then their total. Kotlin errors come first: javac runs only once kotlinc passes.
cd "$(dirname "$0")"
mvn -B -Pall compile 2>&1 | grep -E '^\[ERROR\] (file://)?/.*src/main/java/' | sed -E 's#^\[ERROR\] (file://)?##' | sort -u \
  | sed -E 's#^.*src/main/java/##; s#/[^/]*$##' | sort | uniq -c | awk '{print; s += $1} END {print s, "in all"}'
