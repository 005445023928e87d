# Lays target/src: links to every source under src/main/java except the files build/leave-out.txt names.
set -e
rm -rf target/src && mkdir -p target/src
cp -rs "$PWD/src/main/java/." target/src/
grep -v -e '^#' -e '^$' build/leave-out.txt | sed 's#^#target/src/#' | xargs -r rm -f
