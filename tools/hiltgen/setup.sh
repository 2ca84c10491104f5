#!/bin/bash
# Shared setup of the Hilt/Dagger generators (not part of the build): processor and Kotlin compiler
# class paths (fetched once from Maven Central) and the project's library class path.
# Needs a built project (target/aars, as `mvn test-compile` leaves it).
set -e
REPO=$(cd "$(dirname "$0")/../.." && pwd)
W=${HILTGEN_WORK:-/tmp/hiltgen}
mkdir -p $W/proc
if [ ! -s $W/proc/cp.txt ]; then
  cat > $W/proc/pom.xml <<'P'
<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion>
  <groupId>x</groupId><artifactId>proc</artifactId><version>1</version>
  <dependencies><dependency><groupId>com.google.dagger</groupId><artifactId>hilt-compiler</artifactId><version>2.56</version></dependency></dependencies>
</project>
P
  (cd $W/proc && mvn -B -q dependency:build-classpath -Dmdep.outputFile=$W/proc/cp.txt)
fi
if [ ! -s $W/proc/kc-cp.txt ]; then
  sed 's#<artifactId>proc</artifactId>#<artifactId>kc</artifactId>#; s#<groupId>com.google.dagger</groupId><artifactId>hilt-compiler</artifactId><version>2.56</version>#<groupId>org.jetbrains.kotlin</groupId><artifactId>kotlin-compiler-embeddable</artifactId><version>2.2.21</version>#' $W/proc/pom.xml > $W/proc/pom2.xml
  (cd $W/proc && mvn -B -q -f pom2.xml dependency:build-classpath -Dmdep.outputFile=$W/proc/kc-cp.txt \
    && mvn -B -q dependency:get -Dartifact=org.jetbrains.kotlin:kotlin-annotation-processing-embeddable:2.2.21 -Dtransitive=false)
fi
(cd $REPO && mvn -o -B -q dependency:build-classpath -Dmdep.outputFile=$W/appcp.txt -Dmdep.includeScope=compile >/dev/null)
LIBCP=$(tr ':' '\n' < $W/appcp.txt | grep -v '\.aar$' | paste -sd:):$(find $REPO/target/aars -name '*.jar' ! -name lint.jar | paste -sd:)
echo "$LIBCP" > $W/libcp.txt
