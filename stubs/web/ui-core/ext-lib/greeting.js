var extLib = {
  greet: function (name) {
    return "Hello, " + name;
  }
};
